// Stand-in for the portal runtime: plays the host's part in one run of a component, as its
// request, its response and its log.
package com.torberel.portal.prt.component;

import com.torberel.pdk.util.componentPanel.ComponentPanel;
import com.torberel.portal.prt.pom.AbstractNode;
import com.torberel.portal.prt.pom.INode;
import com.torberel.portal.prt.pom.PortalOMException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class PortalHost implements IPortalComponentRequest, IPortalComponentResponse, ILogger
{
  private final Context context;
  private final List deployed;
  private final INode node;
  private final StringBuffer page = new StringBuffer();

  /**
   * deployed names the components that getComponentContext(String) resolves.
   */
  public PortalHost(AbstractPortalComponent component, Properties profile, List deployed)
  {
    this.context = new Context("panel", profile, component);
    this.deployed = deployed;
    this.node = new AbstractNode("panel", component) {};
  }

  /**
   * Arguments: the panel's profile as a properties file, then the names of the deployed components.
   */
  public static void main(String[] args) throws IOException
  {
    Properties profile = new Properties();
    FileInputStream in = new FileInputStream(args[0]);
    profile.load(in);
    in.close();
    ComponentPanel panel = new ComponentPanel();
    PortalHost host = new PortalHost(panel, profile, Arrays.asList(args).subList(1, args.length));
    panel.doContent(host, host);
    System.out.println(host.getPage());
  }

  public String getPage()
  {
    return page.toString();
  }

  public IPortalComponentContext getComponentContext()
  {
    return context;
  }

  /**
   * A deployed name gets a context with that component name and an empty profile.
   */
  public IPortalComponentContext getComponentContext(String profileName) throws PortalOMException
  {
    if (!deployed.contains(profileName))
      throw new PortalOMException("no component deployed under " + profileName);
    return new Context(profileName, new Properties(), null);
  }

  public INode getNode()
  {
    return node;
  }

  public ILogger getLogger()
  {
    return this;
  }

  public void write(String text)
  {
    page.append(text);
  }

  public void severe(Throwable cause, String message)
  {
    System.err.println("SEVERE: " + message + ": " + cause.getMessage());
  }

  static class Context implements IPortalComponentContext, IPortalComponentProfile
  {
    private final String name;
    private final Properties properties;
    private final AbstractPortalComponent component;

    Context(String name, Properties properties, AbstractPortalComponent component)
    {
      this.name = name;
      this.properties = properties;
      this.component = component;
    }

    public IPortalComponentProfile getProfile()
    {
      return this;
    }

    /**
     * Null for a deployed name: the stand-in loads no component for it.
     */
    public AbstractPortalComponent getComponent()
    {
      return component;
    }

    public String getComponentName()
    {
      return name;
    }

    public String getProperty(String name)
    {
      return properties.getProperty(name);
    }
  }
}
