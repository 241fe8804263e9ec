// Stand-in for the runtime's com.genexus.xml.XMLWriter: this project only names the type.
package com.genexus.xml;

public class XMLWriter
{
}
