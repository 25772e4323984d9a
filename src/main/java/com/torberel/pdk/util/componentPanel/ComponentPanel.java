/*
 * A portal component that reads a space- or tab-separated list of profile names from its
 * "components" property and makes one child node for each resolved component context. It then
 * renders each child as an iframe inside a table. doContent calls createChildren first. That call
 * sets the four layout-string fields that doContent writes, so rendering depends on this order.
 * Orientation "h" puts every iframe in its own cell of one row, and any other value puts each in
 * its own row.
 */
package com.torberel.pdk.util.componentPanel;

import com.torberel.portal.prt.component.AbstractPortalComponent;
import com.torberel.portal.prt.component.IPortalComponentContext;
import com.torberel.portal.prt.component.IPortalComponentProfile;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.component.IPortalComponentResponse;
import com.torberel.portal.prt.event.IProfileValidationEvent;
import com.torberel.portal.prt.pom.AbstractNode;
import com.torberel.portal.prt.pom.IComponentNode;
import com.torberel.portal.prt.pom.IEvent;
import com.torberel.portal.prt.pom.INode;
import com.torberel.portal.prt.pom.INodeList;
import com.torberel.portal.prt.pom.IPOMConstants;
import com.torberel.portal.prt.pom.NodeMode;
import com.torberel.portal.prt.pom.NodeType;
import com.torberel.portal.prt.pom.PortalOMException;

import java.util.StringTokenizer;

public class ComponentPanel extends AbstractPortalComponent
{
  public static final String SUBCOMPONENTS_PROP_NAME ="components";

  public static final String DIRECTION_PROP_NAME = "orientation";
  public static final String DIRECTION_HORIZONTAL_PROP_VALUE = "h";
  public static final String WIDTH_PROP_NAME = "width";
  public static final String HEIGHT_PROP_NAME = "height";

  public static final String H_ALL_START = "<table border='1'><tr>";
  public static final String H_ALL_END = "</tr></table>";
  public static final String H_COMP_START = "<td valign='top'>";
  public static final String H_COMP_END = "</td>";

  public static final String V_ALL_START = "<table border='1'>";
  public static final String V_ALL_END = "</table>";
  public static final String V_COMP_START = "<tr><td valign='top'>";
  public static final String V_COMP_END = "</td></tr>";

  /**
   * These fields hold the layout markup that createChildren picks on each request and doContent
   * reads; they are instance state shared across requests and hold whatever the last call set.
   */
  private String allStart;
  private String allEnd;
  private String beforeComponent;
  private String afterComponent;

  public ComponentPanel()
  {
    super();
  }

  public void createChildren(IPortalComponentRequest request)
  {
    IPortalComponentProfile profile = request.getComponentContext().getProfile();
    INode thisNode = request.getNode();
    INodeList children;

    children = thisNode.getChildNodes();
    for(int n=0; n<children.getLength(); n++)
      thisNode.removeChildNode(children.item(n));

    String subComponents = profile.getProperty(SUBCOMPONENTS_PROP_NAME);
    // A missing property is treated as empty, so there are no tokens and no child nodes are added.
    if(subComponents == null) subComponents = "";

    // Only spaces and tabs split names; for example, "a b\tc" gives three names, while a comma
    // would stay part of a name.
    StringTokenizer st = new StringTokenizer(subComponents, " \t");
    int count = 0;
    while(st.hasMoreTokens())
    {
      String profileNameNow = st.nextToken();
      try
      {
        IPortalComponentContext context = request.getComponentContext(profileNameNow);
        // Child nodes are named in order with a running suffix: childNode0, childNode1 and so on.
        MyNode newNode = new MyNode(this, "childNode"+count++, context);
        thisNode.addChildNode(newNode);
      }
      catch(PortalOMException e)
      {
        // A failing name is logged and skipped, and the loop goes on with the remaining names.
        request.getLogger().severe(e, "during creation of my child nodes");
      }
    }
    String direction = profile.getProperty(DIRECTION_PROP_NAME);
    // Only "h" after trimming selects horizontal; " h " works, but "H", "horizontal" or a missing
    // property fall to vertical.
    if (direction != null && direction.trim().equals(DIRECTION_HORIZONTAL_PROP_VALUE))
    {
      allStart = H_ALL_START;
      allEnd = H_ALL_END;
      beforeComponent = H_COMP_START;
      afterComponent = H_COMP_END;
    }
    else // do vertical (may be default)
    {
      allStart = V_ALL_START;
      allEnd = V_ALL_END;
      beforeComponent = V_COMP_START;
      afterComponent = V_COMP_END;
    }
  }

  public void doContent(IPortalComponentRequest request, IPortalComponentResponse response)
  {
    // Children and layout strings are rebuilt here, before anything is written, because allStart
    // and the other fields are set by this call.
    createChildren(request);
    String width  = request.getComponentContext().getProfile().getProperty(WIDTH_PROP_NAME);
    String height = request.getComponentContext().getProfile().getProperty(HEIGHT_PROP_NAME);

    // A missing width or height falls back to filling the cell, so each iframe defaults to 100% in
    // both directions.
    if(width == null)  width ="100%";
    if(height == null) height="100%";

    response.write(allStart);
    INode myNode = request.getNode();
    INodeList list = myNode.getChildNodes();
    for(int n=0; n<list.getLength(); n++)
    {
      MyNode now = (MyNode)list.item(n);

      response.write(beforeComponent);

      // The src is the fixed prtroot path followed by the child's component name; for example, a
      // component named x.y yields /irj/servlet/prt/portal/prtroot/x.y.
      response.write("<iframe src='/irj/servlet/prt/portal/prtroot/");
      response.write(now.getComponentContext().getComponentName());
      response.write("'frameborder='no' width='"+width+"' height='"+height+"' >");

        response.write("</iframe>");
      response.write(afterComponent);
    }
    response.write(allEnd);
  }

  /**
   * A component node that wraps one context. Both getComponentContext methods return that same
   * stored context, and the mode argument is ignored.
   */
  static class MyNode extends AbstractNode implements IComponentNode
  {
    private IPortalComponentContext context;
    final private ComponentPanel owner;

    public MyNode(ComponentPanel owner, String name, IPortalComponentContext context)
    {
      super(name, context.getComponent());
      this.owner = owner;
      this.context = context;
    }

    public IPortalComponentContext getComponentContext(NodeMode node)
    {
      return context;
    }

    public IProfileValidationEvent createProfileValidationEvent()
    {
      return null;
    }

    public IPortalComponentContext getComponentContext()
    {
      return context;
    }

    public void handleEvent(IEvent event)
    {/*nothing, nothing, NOTHING*/}

    public NodeType getNodeType()
    {
      // The node reports itself as a component node, matching its IComponentNode interface.
      return IPOMConstants.COMPONENT_NODE;
    }

  }

}
