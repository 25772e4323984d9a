// Stand-in for the portal runtime.
package com.torberel.portal.prt.pom;

public class PortalOMException extends Exception
{
  public PortalOMException(String message)
  {
    super(message);
  }
}
