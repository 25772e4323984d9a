// Stand-in for the portal runtime.
package com.torberel.portal.prt.component;

import com.torberel.portal.prt.pom.INode;
import com.torberel.portal.prt.pom.PortalOMException;

public interface IPortalComponentRequest
{
  IPortalComponentContext getComponentContext();

  /**
   * Throws when nothing is deployed under that name.
   */
  IPortalComponentContext getComponentContext(String profileName) throws PortalOMException;

  INode getNode();

  ILogger getLogger();
}
