package org.dalvaria.metrics;

/**
 * A factory whose composite registry holds no registry, so it records nothing.
 */
public class NoOpMetricsFactory extends CompositeMetricsFactory {
}
