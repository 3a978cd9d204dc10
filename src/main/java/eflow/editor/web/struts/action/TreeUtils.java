package eflow.editor.web.struts.action;

import java.util.Iterator;

import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.TransitionImpl;

public class TreeUtils {
	/**
	 * Checks the definition's own nodes first. After that it follows each node, and from each node
	 * each leaving transition, until the name is found.
	 */
	public NodeImpl findNodeByName(DefinitionImpl def, String name) {
		
			if (def.getNodes().containsKey(name)){
				return def.getNode(name);
			}
			if ((def.getNodes() != null) && (!def.getNodes().containsKey(name))){
					Iterator it = def.getNodes().values().iterator();
					
					while (it.hasNext()){
							NodeImpl n = findNodeByName ((NodeImpl) it.next(), name);
							if (n != null) return n;
					}
			}
			return null;
	}

	public NodeImpl findNodeByName(NodeImpl node, String name) {
		if (node.getLeavingTransitions() != null){
			Iterator it = node.getLeavingTransitions().iterator();
			while (it.hasNext()){
				TransitionImpl trans = (TransitionImpl) it.next();
				
				// Only transition targets are compared; the node passed in is never matched
				// itself.
				if (trans.getTo().getName().equals(name)){
					return (NodeImpl) trans.getTo();
				}
				NodeImpl found = findNodeByName((NodeImpl) trans.getTo(), name);
				if (found != null) return found;
			}
		}
		return null;
	}	
}
