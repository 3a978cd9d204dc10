/*
 * Stands in for ArchiveParser of the jBPM 2 engine: reads a process archive into a definition and its
 * files. The archive holds processdefinition.xml at its root (the format is described in README.md,
 * "Process archives"); every other entry becomes a FileImpl.
 */
package org.jbpm.par;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import org.apache.commons.io.IOUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.Grupo;
import eflow.model.definition.impl.ProcessGroupImpl;
import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.organisation.impl.AreaImpl;

import org.jbpm.JpdlException;
import org.jbpm.model.definition.EventType;
import org.jbpm.model.definition.impl.ActionImpl;
import org.jbpm.model.definition.impl.DecisionImpl;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.DelegationImpl;
import org.jbpm.model.definition.impl.EndStateImpl;
import org.jbpm.model.definition.impl.FileImpl;
import org.jbpm.model.definition.impl.ForkImpl;
import org.jbpm.model.definition.impl.JoinImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.StartStateImpl;
import org.jbpm.model.definition.impl.StateImpl;
import org.jbpm.model.definition.impl.SwimlaneImpl;
import org.jbpm.model.definition.impl.TransitionImpl;
import org.jbpm.model.definition.impl.TypeImpl;
import org.jbpm.model.definition.impl.VariableImpl;

public class ArchiveParser {

  public static final String PROCESS_DEFINITION = "processdefinition.xml";

  private static final String[] EVENTS = {"fork-every-leave", "join-leave", "node-enter", "node-leave", "transition"};
  private static final int[] EVENT_TYPES = {EventType.FORK_EVERY_LEAVE, EventType.JOIN_LEAVE, EventType.NODE_ENTER, EventType.NODE_LEAVE, EventType.TRANSITION};

  private DefinitionImpl definition = null;
  private Collection files = new ArrayList();

  /** Reads the whole stream; a missing or invalid processdefinition.xml gives a JpdlException. */
  public ArchiveParser(JarInputStream processArchiveStream) throws IOException, JpdlException {
    byte[] processDefinition = null;
    JarEntry entry = processArchiveStream.getNextJarEntry();
    while (entry != null) {
      if (!entry.isDirectory()) {
        byte[] bytes = IOUtils.toByteArray(processArchiveStream);
        if (entry.getName().equals(PROCESS_DEFINITION)) {
          processDefinition = bytes;
        } else {
          files.add(new FileImpl(null, entry.getName(), bytes));
        }
      }
      entry = processArchiveStream.getNextJarEntry();
    }
    if (processDefinition == null) {
      throw new JpdlException("the process archive has no " + PROCESS_DEFINITION);
    }
    Document document = null;
    try {
      document = new SAXReader().read(new ByteArrayInputStream(processDefinition));
    } catch (DocumentException e) {
      throw new JpdlException(PROCESS_DEFINITION + " is not well-formed XML", e);
    }
    definition = parseDefinition(document.getRootElement());
  }

  public DefinitionImpl getDefinition() {
    return definition;
  }

  /** FileImpl elements, one per archive entry. */
  public Collection getFiles() {
    return files;
  }

  private DefinitionImpl parseDefinition(Element root) throws JpdlException {
    if (!root.getName().equals("process-definition")) {
      throw new JpdlException("the root element of " + PROCESS_DEFINITION + " must be process-definition");
    }
    DefinitionImpl definition = new DefinitionImpl();
    definition.setName(required(root, "name"));
    definition.setDescription(root.attributeValue("description"));
    Long id = longAttribute(root, "process-type");
    if (id != null) definition.setProcessType(new ProcessTypeImpl(id));
    id = longAttribute(root, "area");
    if (id != null) definition.setArea(new AreaImpl(id));
    id = longAttribute(root, "grupo-formulario");
    if (id != null) definition.setGrupoFormulario(new Grupo(id));
    id = longAttribute(root, "process-group");
    if (id != null) definition.setProcessGroup(new ProcessGroupImpl(id));
    String code = root.attributeValue("code");
    if (code != null) {
      // The code is kept, and found by eflow's queries, as the swimlane named @code.
      SwimlaneImpl swimlane = new SwimlaneImpl();
      swimlane.setName("@code");
      swimlane.setDescription(code);
      definition.add(swimlane);
    }

    Iterator iter = root.elementIterator("swimlane");
    while (iter.hasNext()) {
      Element element = (Element) iter.next();
      SwimlaneImpl swimlane = new SwimlaneImpl();
      swimlane.setName(required(element, "name"));
      swimlane.setDescription(element.attributeValue("description"));
      swimlane.setAssignmentDelegation(parseDelegation(element.element("delegation"), definition));
      definition.add(swimlane);
    }

    iter = root.elementIterator("variable");
    while (iter.hasNext()) {
      Element element = (Element) iter.next();
      TypeImpl type = new TypeImpl();
      type.setJavaType(required(element, "type"));
      type.setTransient("true".equals(element.attributeValue("transient")));
      type.setDefinition(definition);
      definition.getTypes().add(type);
      VariableImpl variable = new VariableImpl();
      variable.setName(required(element, "name"));
      variable.setType(type);
      variable.setDefinition(definition);
      definition.getVariables().put(variable.getName(), variable);
    }

    // Nodes first, so transitions may point forwards.
    List nodeElements = new ArrayList();
    iter = root.elementIterator();
    while (iter.hasNext()) {
      Element element = (Element) iter.next();
      NodeImpl node = createNode(element, definition);
      if (node != null) {
        node.setName(required(element, "name"));
        if (definition.getNode(node.getName()) != null) {
          throw new JpdlException("two nodes are named '" + node.getName() + "'");
        }
        definition.add(node);
        nodeElements.add(element);
      }
    }
    if (definition.getStartState() == null) {
      throw new JpdlException("the process definition has no start-state");
    }
    iter = nodeElements.iterator();
    while (iter.hasNext()) {
      Element element = (Element) iter.next();
      NodeImpl node = definition.getNode(element.attributeValue("name"));
      node.getActions().addAll(parseActions(element, null, definition));
      Iterator transitions = element.elementIterator("transition");
      while (transitions.hasNext()) {
        Element transitionElement = (Element) transitions.next();
        TransitionImpl transition = new TransitionImpl();
        transition.setName(transitionElement.attributeValue("name"));
        transition.setDefinition(definition);
        NodeImpl to = definition.getNode(required(transitionElement, "to"));
        if (to == null) {
          throw new JpdlException("transition of '" + node.getName() + "' goes to the unknown node '" + transitionElement.attributeValue("to") + "'");
        }
        transition.setTo(to);
        transition.getActions().addAll(parseActions(transitionElement, "transition", definition));
        node.addLeavingTransition(transition);
      }
    }
    return definition;
  }

  /** The node for a node element, null for any other element. */
  private NodeImpl createNode(Element element, DefinitionImpl definition) throws JpdlException {
    String kind = element.getName();
    if (kind.equals("start-state") || kind.equals("state")) {
      StateImpl state = (kind.equals("state") ? new StateImpl() : new StartStateImpl());
      String swimlaneName = element.attributeValue("swimlane");
      if (swimlaneName != null) {
        state.setSwimlane(definition.getSwimlane(swimlaneName));
        if (state.getSwimlane() == null) throw new JpdlException("unknown swimlane '" + swimlaneName + "'");
      }
      Long id = longAttribute(element, "form");
      if (id != null) state.setForm(new Form(id));
      state.setTime(longAttribute(element, "time"));
      id = longAttribute(element, "order");
      if (id != null) state.setOrder(new Integer(id.intValue()));
      return state;
    }
    if (kind.equals("decision")) {
      DecisionImpl decision = new DecisionImpl();
      decision.setDecisionDelegation(parseDelegation(element.element("delegation"), definition));
      if (decision.getDecisionDelegation() == null) throw new JpdlException("a decision needs a delegation");
      return decision;
    }
    if (kind.equals("fork")) return new ForkImpl();
    if (kind.equals("join")) return new JoinImpl();
    if (kind.equals("end-state")) return new EndStateImpl();
    return null;
  }

  /** The action elements of a node or transition; a transition's actions run on the transition event. */
  private List parseActions(Element parent, String defaultEvent, DefinitionImpl definition) throws JpdlException {
    List actions = new ArrayList();
    Iterator iter = parent.elementIterator("action");
    while (iter.hasNext()) {
      Element element = (Element) iter.next();
      String event = element.attributeValue("event", defaultEvent);
      int i = 0;
      while (i < EVENTS.length && !EVENTS[i].equals(event)) i++;
      if (i == EVENTS.length) throw new JpdlException("unknown action event '" + event + "'");
      ActionImpl action = new ActionImpl();
      action.setEventType(EVENT_TYPES[i]);
      action.setActionDelegation(parseDelegation(element.element("delegation"), definition));
      if (action.getActionDelegation() == null) throw new JpdlException("an action needs a delegation");
      actions.add(action);
    }
    return actions;
  }

  /** Class name and configuration text (the element's text, null when empty); null for a missing element. */
  private DelegationImpl parseDelegation(Element element, DefinitionImpl definition) throws JpdlException {
    if (element == null) return null;
    DelegationImpl delegation = new DelegationImpl();
    delegation.setClassName(required(element, "class"));
    String configuration = element.getTextTrim();
    delegation.setConfiguration(configuration.length() > 0 ? configuration : null);
    delegation.setDefinition(definition);
    return delegation;
  }

  private static String required(Element element, String attribute) throws JpdlException {
    String value = element.attributeValue(attribute);
    if (value == null) throw new JpdlException(element.getName() + " needs the attribute " + attribute);
    return value;
  }

  private static Long longAttribute(Element element, String attribute) throws JpdlException {
    String value = element.attributeValue(attribute);
    if (value == null) return null;
    try {
      return new Long(value.trim());
    } catch (NumberFormatException e) {
      throw new JpdlException("attribute " + attribute + " of " + element.getName() + " is not a number: '" + value + "'");
    }
  }
}
