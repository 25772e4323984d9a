// Stand-in for the portal runtime.
package com.torberel.portal.prt.component;

public abstract class AbstractPortalComponent
{
  public abstract void doContent(IPortalComponentRequest request, IPortalComponentResponse response);
}
