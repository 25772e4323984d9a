// Stand-in for the portal runtime.
package com.torberel.portal.prt.pom;

public interface INode
{
  INodeList getChildNodes();

  void addChildNode(INode child);

  void removeChildNode(INode child);
}
