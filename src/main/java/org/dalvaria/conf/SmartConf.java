/*
 * Properties with a lenient, trimmed, case-insensitive boolean getter.
 */
package org.dalvaria.conf;

import java.util.Properties;

/**
 * Configuration as properties.
 */
public class SmartConf extends Properties {
  public boolean getBoolean(String name, boolean defaultValue) {
    String value = getProperty(name, "").trim();
    // Only true or false in any case, once trimmed, override the default; a missing, blank or
    // other value gives the default.
    return value.equalsIgnoreCase("true") || !value.equalsIgnoreCase("false") && defaultValue;
  }
}
