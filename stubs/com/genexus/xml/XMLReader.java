// Stand-in for the runtime's com.genexus.xml.XMLReader: this project only names the type.
package com.genexus.xml;

public class XMLReader
{
}
