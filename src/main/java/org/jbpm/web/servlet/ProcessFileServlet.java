/*
 * Serves a file stored with a process definition. doGet takes the definition id and file name from
 * the request, and getFileBytes reads the bytes through an execution service opened with no actor,
 * then closes it. The content type is guessed from the file name before the bytes are written.
 */
package org.jbpm.web.servlet;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;

public class ProcessFileServlet extends HttpServlet {


  protected void doGet(HttpServletRequest request,HttpServletResponse response)  throws ServletException , IOException {
    // A missing or non-numeric definitionId throws NumberFormatException here, before any service
    // is opened.
    Long definitionId = new Long(request.getParameter("definitionId"));
    String fileName = request.getParameter("fileName");
    
    byte[] bytes = getFileBytes(definitionId, fileName);
    
    String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
    response.setContentType(contentType);
    OutputStream out = response.getOutputStream();
    out.write(bytes);
    out.flush();
  }

  private byte[] getFileBytes(Long definitionId,String fileName) {
    ExecutionService executionService = JbpmServiceFactory.getInstance().openExecutionService(null);
    byte[] bytes = executionService.getFile(definitionId, fileName);
    executionService.close();
    return bytes;
  }

}
