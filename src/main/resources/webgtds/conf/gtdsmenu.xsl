<?xml version="1.0" encoding="iso-8859-1"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="iso-8859-1"/>
  <xsl:template match="/">
    <html><body>
      <xsl:for-each select="//servlet">
        <h2><xsl:value-of select="@name"/></h2>
        <ul><xsl:for-each select="menu"><li><a href="{@href}"><xsl:value-of select="."/></a></li></xsl:for-each></ul>
      </xsl:for-each>
    </body></html>
  </xsl:template>
</xsl:stylesheet>
