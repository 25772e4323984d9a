// Stand-in for the portal runtime.
package com.torberel.portal.prt.component;

public interface ILogger
{
  void severe(Throwable cause, String message);
}
