// Stand-in for the portal runtime.
package com.torberel.portal.prt.component;

public interface IPortalComponentContext
{
  IPortalComponentProfile getProfile();

  AbstractPortalComponent getComponent();

  String getComponentName();
}
