// Stand-in for the portal runtime.
package com.torberel.portal.prt.pom;

public interface IPOMConstants
{
  NodeType COMPONENT_NODE = new NodeType();
}
