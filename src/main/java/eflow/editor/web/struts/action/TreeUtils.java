package eflow.editor.web.struts.action;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.TransitionImpl;

public class TreeUtils {
	// Nodes whose targets are being searched, so that a loop is not followed again.
	private Set path = new HashSet();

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
		if (node.getLeavingTransitions() != null && path.add(node)){
			Iterator it = node.getLeavingTransitions().iterator();
			while (it.hasNext()){
				TransitionImpl trans = (TransitionImpl) it.next();
				
				// Only transition targets are compared; the node passed in is never matched
				// itself.
				if (trans.getTo().getName().equals(name)){
					path.remove(node);
					return (NodeImpl) trans.getTo();
				}
				NodeImpl found = findNodeByName((NodeImpl) trans.getTo(), name);
				if (found != null) { path.remove(node); return found; }
			}
			path.remove(node);
		}
		return null;
	}	
}
