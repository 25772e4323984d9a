// Stand-in for the portal runtime.
package com.torberel.portal.prt.event;

public interface IProfileValidationEvent
{
}
