<?xml version="1.0" encoding="UTF-8"?>
<!-- Documento de qualidade (document_{id}.xml, ver document.dtd) como HTML. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:output method="html" encoding="UTF-8"/>

<xsl:template match="/document">
<html>
<head><title><xsl:value-of select="code"/> - <xsl:value-of select="title"/></title></head>
<body>
<h1><xsl:value-of select="code"/> - <xsl:value-of select="title"/></h1>
<table border="1">
<tr><th>Código</th><td><xsl:value-of select="code"/></td></tr>
<tr><th>Revisão</th><td><xsl:value-of select="revision"/></td></tr>
<tr><th>Logo</th><td><xsl:value-of select="logo"/></td></tr>
<tr><th>Imagem</th><td><xsl:value-of select="image"/></td></tr>
<tr><th>Nome</th><td><xsl:value-of select="name"/></td></tr>
<tr><th>Tipo</th><td><xsl:value-of select="type"/></td></tr>
<tr><th>Grupo</th><td><xsl:value-of select="group"/></td></tr>
<tr><th>Descrição</th><td><xsl:value-of select="description"/></td></tr>
<tr><th>Responsável</th><td><xsl:value-of select="responsible"/></td></tr>
<tr><th>Objetivo</th><td><xsl:value-of select="objective"/></td></tr>
<tr><th>Aplicação</th><td><xsl:value-of select="application"/></td></tr>
<tr><th>Elaborado por</th><td><xsl:value-of select="elaboredBy"/></td></tr>
<tr><th>Aprovado por</th><td><xsl:value-of select="approvedBy"/></td></tr>
<tr><th>Histórico</th><td><xsl:value-of select="history"/></td></tr>
<tr><th>Data</th><td><xsl:value-of select="date"/></td></tr>
</table>

<h2>Registros</h2>
<table border="1">
<tr><th>Código</th><th>Nome</th><th>Descrição</th><th>Acesso</th><th>Indexação</th><th>Arquivo</th>
<th>Local</th><th>Inativo</th><th>Descarte</th><th>Proteção</th></tr>
<xsl:for-each select="register">
<tr><td><xsl:value-of select="code"/></td><td><xsl:value-of select="name"/></td>
<td><xsl:value-of select="description"/></td><td><xsl:value-of select="access"/></td>
<td><xsl:value-of select="index"/></td><td><xsl:value-of select="file"/></td>
<td><xsl:value-of select="local"/></td><td><xsl:value-of select="inactive"/></td>
<td><xsl:value-of select="discarding"/></td><td><xsl:value-of select="protecao"/></td></tr>
</xsl:for-each>
</table>

<h2>Anexos</h2>
<ul><xsl:apply-templates select="annex"/></ul>

<h2>Referências</h2>
<ul><xsl:apply-templates select="reference"/></ul>

<h2>Atividades</h2>
<table border="1">
<tr><th>Ordem</th><th>Nome</th><th>Descrição</th><th>Papel</th></tr>
<xsl:for-each select="activity">
<tr><td><xsl:value-of select="order"/></td><td><xsl:value-of select="name"/></td>
<td><xsl:value-of select="description"/></td><td><xsl:value-of select="role"/></td></tr>
</xsl:for-each>
</table>

<h2>Cargos</h2>
<xsl:for-each select="position">
<h3><xsl:value-of select="name"/></h3>
<p><xsl:value-of select="description"/></p>
<ul>
<xsl:for-each select="roleList">
<li><xsl:value-of select="name"/> - <xsl:value-of select="description"/></li>
</xsl:for-each>
</ul>
</xsl:for-each>
</body>
</html>
</xsl:template>

<xsl:template match="annex|reference">
<li><a target="_blank" href="{link}"><xsl:value-of select="code"/> - <xsl:value-of select="name"/></a>
<xsl:text> </xsl:text><xsl:value-of select="description"/></li>
</xsl:template>

</xsl:stylesheet>
