<?xml version="1.0" encoding="iso-8859-1"?>
<!-- Shows the document built from the request: one list item per element, with its text. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="iso-8859-1"/>
  <xsl:template match="/">
    <html><body><xsl:apply-templates select="*"/></body></html>
  </xsl:template>
  <xsl:template match="*">
    <ul><li><xsl:value-of select="name()"/><xsl:if test="normalize-space(text())"> = <xsl:value-of select="text()"/></xsl:if><xsl:apply-templates select="*"/></li></ul>
  </xsl:template>
</xsl:stylesheet>
