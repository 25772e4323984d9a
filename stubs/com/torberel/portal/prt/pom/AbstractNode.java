// Stand-in for the portal runtime.
package com.torberel.portal.prt.pom;

import com.torberel.portal.prt.component.AbstractPortalComponent;

import java.util.ArrayList;

public abstract class AbstractNode implements INode
{
  private final String name;
  private final ArrayList children = new ArrayList();

  /**
   * The stand-in keeps the name and the children; nothing asks it for the component.
   */
  public AbstractNode(String name, AbstractPortalComponent component)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /**
   * The children as they stand now; adding or removing later does not change this list.
   */
  public INodeList getChildNodes()
  {
    final Object[] nodes = children.toArray();
    return new INodeList()
    {
      public int getLength()
      {
        return nodes.length;
      }

      public INode item(int index)
      {
        return (INode)nodes[index];
      }
    };
  }

  public void addChildNode(INode child)
  {
    children.add(child);
  }

  public void removeChildNode(INode child)
  {
    children.remove(child);
  }
}
