// Stand-in for the portal runtime.
package com.torberel.portal.prt.component;

public interface IPortalComponentProfile
{
  /**
   * Null when the property is unset.
   */
  String getProperty(String name);
}
