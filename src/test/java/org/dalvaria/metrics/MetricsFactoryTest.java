/*
 * Checks that an enabled factory counts, and times executor tasks, with its base tags, and that
 * disabling it through configuration makes its counters record nothing.
 */
package org.dalvaria.metrics;

import static org.junit.Assert.assertEquals;

import io.micrometer.core.instrument.Tags;

import java.util.concurrent.Executors;

import org.dalvaria.conf.SmartConf;
import org.junit.Test;

public class MetricsFactoryTest {
  @Test
  public void countsAndTimesUnlessDisabled() throws Exception {
    var conf = new SmartConf();
    var factory = MetricsFactory.from(conf, Tags.of("a", "b"));
    var registry = factory.getMeterRegistry();
    factory.counter("c", "k", "v").increment();
    assertEquals(1, registry.get("c").tags("a", "b", "k", "v").counter().count(), 0);
    var service = factory.wrap(Executors.newScheduledThreadPool(1), "pool");
    assertEquals(7, (int) service.submit(() -> 7).get());
    service.shutdown();
    assertEquals(1, registry.get("executor").tag("name", "pool").timer().count());
    // Leading spaces and mixed case still read as false, since getBoolean trims the value and
    // ignores case.
    conf.setProperty("smart.metrics.enabled", " False ");
    factory = MetricsFactory.from(conf, Tags.empty());
    factory.counter("c").increment();
    // A fresh lookup of the same counter still reads zero after the increment.
    assertEquals(0, factory.counter("c").count(), 0);
  }
}
