/*
 * Stands in for Form of the jBPM 2 web console, written from its callers (HomeAction,
 * TaskFormPrepareAction, TaskFormSubmitAction, taskform.jsp): the task form of each state of a
 * deployed definition. The process archive may describe the forms in an entry "forms.xml":
 *
 *   <forms>
 *     <form state="state name">
 *       <field name="variable name" label="label"/>
 *     </form>
 *   </forms>
 *
 * A field edits the process variable of its name. A state the file does not describe (or an
 * archive without the file) gets a form without fields. Every form has one button per
 * transition leaving its state.
 */
package org.jbpm.web.formgen;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.jbpm.ExecutionReadService;
import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.Node;
import org.jbpm.model.definition.Transition;

public class Form {

  public static final String FORMS_FILE = "forms.xml";

  /** definition id -> (state name -> Form) */
  private static Map forms = new HashMap();

  private FormGenerator generator;

  private Form(FormGenerator generator) {
    this.generator = generator;
  }

  public FormGenerator getGenerator() {
    return generator;
  }

  /** Reads the forms of the definition once; later calls for the same definition do nothing. */
  public static synchronized void initialiseForms(Definition definition, ExecutionReadService service) {
    if (forms.containsKey(definition.getId())) {
      return;
    }
    Map fieldsByState = readFields(service.getFile(definition.getId(), FORMS_FILE));
    Collection nodes = new ArrayList(definition.getNodes().values());
    if (!nodes.contains(definition.getStartState())) {
      nodes.add(definition.getStartState());
    }
    Map definitionForms = new HashMap();
    for (Iterator it = nodes.iterator(); it.hasNext();) {
      Node node = (Node) it.next();
      List transitionNames = new ArrayList();
      Collection leaving = node.getLeavingTransitions();
      if (leaving != null) {
        for (Iterator t = leaving.iterator(); t.hasNext();) {
          transitionNames.add(((Transition) t.next()).getName());
        }
      }
      List fields = (List) fieldsByState.get(node.getName());
      if (fields == null) {
        fields = new ArrayList();
      }
      definitionForms.put(node.getName(), new Form(new FormGenerator(fields, transitionNames)));
    }
    forms.put(definition.getId(), definitionForms);
  }

  /** The form of a state; reads the definition's forms first when no page has done it yet. */
  public static synchronized Form getForm(Long definitionId, String stateName) {
    if (!forms.containsKey(definitionId)) {
      ExecutionService service = JbpmServiceFactory.getInstance().openExecutionService(null);
      try {
        initialiseForms(service.getDefinition(definitionId), service);
      } finally {
        service.close();
      }
    }
    return (Form) ((Map) forms.get(definitionId)).get(stateName);
  }

  /** state name -> List of String[] {name, label} */
  private static Map readFields(byte[] formsXml) {
    Map fieldsByState = new HashMap();
    if (formsXml == null) {
      return fieldsByState;
    }
    try {
      Document document = new SAXReader().read(new ByteArrayInputStream(formsXml));
      for (Iterator f = document.getRootElement().elementIterator("form"); f.hasNext();) {
        Element form = (Element) f.next();
        List fields = new ArrayList();
        for (Iterator i = form.elementIterator("field"); i.hasNext();) {
          Element field = (Element) i.next();
          String name = field.attributeValue("name");
          String label = field.attributeValue("label");
          fields.add(new String[] { name, label != null ? label : name });
        }
        fieldsByState.put(form.attributeValue("state"), fields);
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("invalid " + FORMS_FILE + ": " + e.getMessage());
    }
    return fieldsByState;
  }
}
