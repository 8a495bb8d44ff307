<?xml version="1.0" encoding="iso-8859-1"?>
<!-- Xslt: the patient list as an HTML table, one row per patient with the number of tumours -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="iso-8859-1"/>
  <xsl:template match="/patienten">
    <html><body><table>
      <tr><th>Nr</th><th>Name</th><th>Tumoren</th></tr>
      <xsl:for-each select="patient">
        <tr><td><xsl:value-of select="pat_id"/></td><td><xsl:value-of select="name"/>, <xsl:value-of select="vorname"/></td><td><xsl:value-of select="count(tumor)"/></td></tr>
      </xsl:for-each>
    </table></body></html>
  </xsl:template>
</xsl:stylesheet>
