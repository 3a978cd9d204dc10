package eflow.editor.web.struts.action;

import java.util.Iterator;

import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.TransitionImpl;

public class TreeUtils {
	/**
	 * Checks the definition's own nodes first. After that it follows only the first node, and from
	 * each node only its first leaving transition.
	 */
	public NodeImpl findNodeByName(DefinitionImpl def, String name) {
		
			if (def.getNodes().containsKey(name)){
				return def.getNode(name);
			}
			if ((def.getNodes() != null) && (!def.getNodes().containsKey(name))){
					Iterator it = def.getNodes().values().iterator();
					
					if (it.hasNext()){
							NodeImpl n = (NodeImpl) it.next();
							return findNodeByName (n, name);
					}
			}
			return null;
	}

	public NodeImpl findNodeByName(NodeImpl node, String name) {
		if (node.getLeavingTransitions() != null){
			Iterator it = node.getLeavingTransitions().iterator();
			if (it.hasNext()){
				TransitionImpl trans = (TransitionImpl) it.next();
				
				// Only transition targets are compared; the node passed in is never matched
				// itself.
				if (trans.getTo().getName().equals(name)){
					return (NodeImpl) trans.getTo();
				}
				return findNodeByName((NodeImpl) trans.getTo(), name);
			}
		}
		return null;
	}	
}
