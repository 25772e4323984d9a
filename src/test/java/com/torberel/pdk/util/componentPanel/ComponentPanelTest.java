/*
 * Tests ComponentPanel by running it against a PortalHost that acts as its request, response and
 * log, and that resolves only "a" and "b". Each test sets properties on the shared profile, calls
 * doContent, and checks the page written or the children of the host's node. Within one test, the
 * profile, the node's children and the page buffer carry over from one run to the next.
 */
package com.torberel.pdk.util.componentPanel;

import com.torberel.portal.prt.component.PortalHost;
import com.torberel.portal.prt.pom.INodeList;
import com.torberel.portal.prt.pom.IPOMConstants;
import com.torberel.portal.prt.pom.NodeMode;

import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class ComponentPanelTest
{
  private final Properties profile = new Properties();
  private final ComponentPanel panel = new ComponentPanel();
  private final PortalHost host = new PortalHost(panel, profile, Arrays.asList(new String[] {"a", "b"}));

  /**
   * The page buffer is never cleared, so the returned text covers every run so far. A null
   * orientation leaves any earlier direction property in place.
   */
  private String render(String components, String orientation)
  {
    profile.setProperty(ComponentPanel.SUBCOMPONENTS_PROP_NAME, components);
    profile.setProperty(ComponentPanel.WIDTH_PROP_NAME, "300");
    if (orientation != null)
      profile.setProperty(ComponentPanel.DIRECTION_PROP_NAME, orientation);
    panel.doContent(host, host);
    return host.getPage();
  }

  /**
   * Builds the expected iframe markup with width 300, matching the width render sets.
   */
  private static String frame(String name)
  {
    return "<iframe src='/irj/servlet/prt/portal/prtroot/" + name
      + "'frameborder='no' width='300' height='100%' ></iframe>";
  }

  @Test
  public void showsListedComponentsInOneRow()
  {
    // With " h ", the padded direction still gives a single row.
    assertEquals("<table border='1'><tr><td valign='top'>" + frame("a") + "</td><td valign='top'>"
      + frame("b") + "</td></tr></table>", render("a b", " h "));
  }

  @Test
  public void anyOtherOrientationGivesOneRowPerComponent()
  {
    // With "H", the row-per-component layout shows that the direction match is case-sensitive.
    assertEquals("<table border='1'><tr><td valign='top'>" + frame("a") + "</td></tr><tr><td valign='top'>"
      + frame("b") + "</td></tr></table>", render("a b", "H"));
  }

  @Test
  public void keepsOneChildPerResolvedProfileAndFollowsTheProfile()
  {
    // The names are split on runs of spaces and on tabs. "x" fails to resolve, so only "a" and "b"
    // become children, named by position.
    render("a  x\tb", null);
    INodeList children = host.getNode().getChildNodes();
    assertEquals(2, children.getLength());
    ComponentPanel.MyNode first = (ComponentPanel.MyNode)children.item(0);
    ComponentPanel.MyNode second = (ComponentPanel.MyNode)children.item(1);
    assertEquals("childNode0", first.getName());
    assertEquals("childNode1", second.getName());
    assertSame(IPOMConstants.COMPONENT_NODE, first.getNodeType());
    assertSame(IPOMConstants.COMPONENT_NODE, second.getNodeType());
    assertEquals("b", second.getComponentContext(new NodeMode()).getComponentName());

    // The second run leaves a single child, so children left from the first run are removed.
    render("b", null);
    children = host.getNode().getChildNodes();
    assertEquals(1, children.getLength());
    assertEquals("b", ((ComponentPanel.MyNode)children.item(0)).getComponentContext().getComponentName());

    profile.remove(ComponentPanel.SUBCOMPONENTS_PROP_NAME);
    panel.doContent(host, host);
    assertEquals(0, host.getNode().getChildNodes().getLength());
  }
}
