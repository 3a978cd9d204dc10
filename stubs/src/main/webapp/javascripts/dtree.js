// Stand-in for the third-party dTree script that eflow.editor.web.struts.action.MenuBuilder loads.
// Written from MenuBuilder's calls only: new dTree(name), add(id, parentId, name, url), and
// document.write(d), which writes the tree as nested lists of links.
function dTree(objName) {
	this.obj = objName;
	this.nodes = [];
}

dTree.prototype.add = function(id, pid, name, url) {
	this.nodes.push({id: id, pid: pid, name: name, url: url});
};

dTree.prototype.branch = function(pid) {
	var s = '';
	for (var i = 0; i < this.nodes.length; i++) {
		var n = this.nodes[i];
		if (n.pid != pid) continue;
		s += '<li>' + (n.url ? '<a href="' + n.url + '">' + n.name + '</a>' : n.name);
		var sub = this.branch(n.id);
		if (sub) s += '<ul>' + sub + '</ul>';
		s += '</li>';
	}
	return s;
};

dTree.prototype.toString = function() {
	return '<div class="dtree"><ul>' + this.branch(-1) + '</ul></div>';
};
