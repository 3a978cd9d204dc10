/*
 * Renders a map of process definitions as HTML that loads the dTree script and builds a tree. The
 * tree has a root, an entry per process, an entry per node of each process, and under each node
 * the targets of its leaving transitions, followed recursively. Each entry takes a fresh numeric
 * id from the counter x and links to treePage.do with the activity and process names. The counters
 * and the path set are instance state, so ids keep growing across build calls on the same
 * instance.
 */
package eflow.editor.web.struts.action;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.NodeImpl;
import org.jbpm.model.definition.impl.TransitionImpl;

public class MenuBuilder{
	
	/**
	 * Next id to hand out; the root entry is 0, so the first process gets 1.
	 */
	private int x = 1;	
	
	/**
	 * Id of the process entry being written, used as the parent of that process's node entries.
	 */
	private int x_process = 1;
	
	/**
	 * Id of the entry under which buildActivities attaches the next transition targets.
	 */
	private int x_activity = 1;
	
	// Nodes whose targets are being drawn, so that a transition back to one of them is drawn but
	// not followed again.
	private Set path = new HashSet();

	public String build(Map map){
		// A null map gives an empty string, without even the script includes.
		if (map != null )
			return buildTop() + buildMenu(map);
		else 
			return "";
	}	
	
	private String buildTop(){
		StringBuffer buffer = new StringBuffer();
		buffer.append ("<link rel=\"StyleSheet\" href=\"javascripts/dtree.css\" type=\"text/css\" />");
		buffer.append ("<script type=\"text/javascript\" src=\"javascripts/dtree.js\"></script>");
		return buffer.toString();
	}
	
	private String buildMenu(Map map){
		StringBuffer b = new StringBuffer();
		b.append("<script type=\"text/javascript\">");
		b.append("\td = new dTree('d');");
		b.append("\td.add(0,-1,'\u00c1rvore de Processos');");		
		Iterator it = map.values().iterator();
		while (it.hasNext()) {
			DefinitionImpl proc = (DefinitionImpl) it.next();
			StringBuilder builder = new StringBuilder("d.add ( ");
			// Post-increment: the process takes the current x and x moves past it, so the first
			// process gets 1 and its first node gets 2.
			x_process = x++;
			builder.append(x_process);		
			builder.append(", 0,'");		
			builder.append(escape(proc.getName()));
			builder.append("','treePage.do?method=prepareCreateActivity&nameProcess=");
			builder.append(escape(proc.getName()));
			builder.append("');");
			b.append(builder.toString());	
			
			if (proc.getNodes() != null){
				Iterator it2 = proc.getNodes().values().iterator();
				while (it2.hasNext()) {
					NodeImpl node = (NodeImpl) it2.next();
					b.append( new StringBuilder("d.add ( ")
					.append(this.x++)
					.append(", ")
					.append(x_process)
					.append(",'")
					.append(escape(node.getName()))
					.append("','treePage.do?method=prepareCreateActivity&nameActivity=")
					.append(escape(node.getName()))
					.append("&nameProcess=")
					.append(escape(proc.getName()))
					.append("') ; ")
					.toString());					
					// x was incremented once for this node, so x - 1 is the node's own id and its
					// transition targets go beneath it.
					x_activity = this.x - 1 ;
					b.append( buildActivities (node, proc.getName()));
				}
			}
		}		
		b.append ("document.write(d); </script>");
		return b.toString();
	}
	
	/**
	 * Adds each transition target under node (whose id x_activity holds on entry), then recurses
	 * into it with the target as parent. A node reached again through a loop gets nothing added
	 * beneath it.
	 */
	public String buildActivities(NodeImpl node, String process_name){
		StringBuffer b = new StringBuffer();
		// Copied before the loop because the recursive calls overwrite x_activity.
		int parent = x_activity;
		// path.add returns false for a node already on the current branch. For a cycle A to B to
		// A, B is added under A, A is added under B, and nothing further is added.
		if (node.getLeavingTransitions() != null && path.add(node)){	
			Iterator it = node.getLeavingTransitions().iterator();
			while (it.hasNext()) {
				TransitionImpl trans = (TransitionImpl) it.next();
				NodeImpl to = (NodeImpl) trans.getTo();
				b.append( new StringBuilder("d.add ( ")
				.append(x++)
				.append(", ")
				.append(parent)
				.append(",'")
				.append(escape(to.getName()))
				.append("','treePage.do?method=prepareCreateActivity&nameActivity=")
				.append(escape(to.getName()))
				.append("&nameProcess=")
				.append(escape(process_name))
				.append("') ; ")
				.toString());
				// Only a target with a transition collection becomes the next parent; for one
				// without, the recursive call adds nothing.
				if (to.getLeavingTransitions() != null)
					x_activity = x - 1;
				b.append(buildActivities (to, process_name));
			}
			// Removing the node once its targets are done lets it be expanded again on other
			// branches, so a node reachable by two paths is listed under both.
			path.remove(node);
		}
		return b.toString();
	}		
	
	// Makes a name safe inside a single-quoted script string that dTree writes out as HTML
	private String escape(String s){
		// A null name comes back as null, and the builders then append it as the text null.
		if (s == null)
			return null;
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			switch (c){
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				// Backslashes and line breaks become script escapes so the quoted string stays
				// intact on one line.
				case '\\': out.append("\\\\"); break;
				case '\n': out.append("\\n"); break;
				case '\r': out.append("\\r"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
}
