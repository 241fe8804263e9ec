// Stand-in for the runtime's com.genexus.internet.HttpContext: this project only names the type.
package com.genexus.internet;

public class HttpContext
{
}
