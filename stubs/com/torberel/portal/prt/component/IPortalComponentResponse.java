// Stand-in for the portal runtime.
package com.torberel.portal.prt.component;

public interface IPortalComponentResponse
{
  void write(String text);
}
