/*
 * Manual driver that exercises the forms service with fixed ids and prints what comes back. Each
 * method gets a FormsService from an EflowDelegate, makes one read or save call and prints the
 * result. Most methods wrap this in a try that prints a stack trace or a marker line instead of
 * rethrowing. Most methods first replace the shared delegate field with a new EflowDelegate, but
 * listGrupo, createGrupo and getListaForms use it as it stands. Some save methods end by calling a
 * list method, and main runs only loadRegistroForm.
 */
package eflow.FormsFrameWork.teste;

import eflow.FormsFrameWork.forms.nConf.AcaoImediata;
import eflow.FormsFrameWork.forms.nConf.AnaliseImpacto;
import eflow.FormsFrameWork.forms.nConf.TipoAcao;
import eflow.FormsFrameWork.model.Form;
import eflow.FormsFrameWork.model.FormRegistro;
import eflow.FormsFrameWork.model.Grupo;
import eflow.FormsFrameWork.model.GrupoRegistro;
import eflow.FormsFrameWork.util.FormsUtil;
import eflow.FormsService;
import eflow.client.EflowDelegate;
import eflow.web.struts.form.dinamico.GrupoRegistroForm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jbpm.ExecutionService;
import org.jbpm.JbpmServiceFactory;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.Node;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.execution.ProcessInstance;

public class FormsTest {
	
	 /**
	  * Created once per instance and replaced by most methods, so a method that does not reassign
	  * it uses whichever delegate the last call left here.
	  */
	 EflowDelegate delegate = new EflowDelegate();
	 
	public void listGrupo() {
		try {
  
		 Collection grupos = delegate.getFormsService().getAllGrupos();
		 Iterator iter = grupos.iterator();
		 while (iter.hasNext()) {
			 // Each element is only cast to Grupo, so a non-Grupo element throws
			 // ClassCastException, which the catch below prints.
			 Grupo element = (Grupo) iter.next();
		 } 
		} catch (Exception e) {
			 e.printStackTrace();
		}
	}
	
	public void createGrupo() {
		try {

			Grupo g = new Grupo();
			g.setCodigo("as");
			g.setDescricao("sda fulano");
			delegate.getFormsService().saveGrupo(g);
			
			System.out.println("consegui3");
			 
		} catch (Exception e) {
			 e.printStackTrace();
			 System.out.println("oi");
		}
		// Called after the try, so the listing runs whether the save succeeded or failed.
		listGrupo();
	}
	
	public void listForm() {
		try {
			 delegate = new EflowDelegate();
			 // Lists the forms of group 1 and prints each name; any exception prints only a marker
			 // line, with no stack trace.
			 Collection grupos = delegate.getFormsService().getAllFormsGrupo(new Long(1));
			 Iterator iter = grupos.iterator();
			 while (iter.hasNext()) {
				 Form element = (Form) iter.next();
				 System.out.println(element.getNome());
			 }  
			System.out.println("consegui");
		} catch (Exception e) {
			System.out.println("oi");
		}
	}
	
	
	
	public void listRegistrosGrupo() {
		try {
			 delegate = new EflowDelegate();
			 // Uses the seven-argument overload with group 1 and every other argument null, unlike
			 // listRegistroGrupo, which calls the one-argument overload with group 0.
			 Collection grupos = delegate.getFormsService().getAllRegistrosGrupo(new Long(1),null,null,null,null,null,null);
			 Iterator iter = grupos.iterator();
			 while (iter.hasNext()) {
				GrupoRegistro element = (GrupoRegistro) iter.next();
				 System.out.print(element.getId() + " - ");
				 System.out.println(element.getDescricao() + "\n"); 
			 }  
			System.out.println("consegui");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("oi");
		}
	}
	
	public void listRegForm() {
		try {
			 delegate = new EflowDelegate();
			 // Reads the form records of group record 10 and prints them, then prints them again
			 // as the map from listRegForm2Map, keyed by each record's form id.
			 List forms = delegate.getFormsService().getAllRegFormsRegGrupo(new Long(10));
			 Iterator iter = forms.iterator();
			 while (iter.hasNext()) {
				 FormRegistro element = (FormRegistro) iter.next();
				 System.out.println(element.getForm().getNome());
			 }
			 
			 System.out.println(FormsUtil.listRegForm2Map(forms));
			System.out.println("consegui");
		} catch (Exception e) {
			System.out.println("oi");
		}
	}

	public void saveForm() {
		try {
			 delegate = new EflowDelegate();
			 
			Form f = new Form();
			f.setData(new Date());
			f.setNome("sda fulano");
			f.setLink("sdsa");
			// A Grupo built from id 0 alone, attached as the form's group reference.
			Grupo g = new Grupo(new Long(0));
			f.setGroupForm(g);
			delegate.getFormsService().saveForm(f);
			
			System.out.println("consegui3");
			// listForm lists group 1, while this form was attached to group 0.
			listForm();
			 
		} catch (Exception e) {
			 System.out.println("oi");
		}
	}
	
	public void saveRegistroGrupo() {
		try {
			 delegate = new EflowDelegate();
			 
			GrupoRegistro gr = new GrupoRegistro();
			gr.setData(new Date());
			gr.setDescricao("sda fulano");
			Grupo g = new Grupo(new Long(0));
			gr.setGrupo(g);
			delegate.getFormsService().saveRegistroGrupo(gr);
			
			System.out.println("consegui3");
			// listRegistroGrupo lists group 0, the same group set on gr above.
			listRegistroGrupo();
			 
		} catch (Exception e) {
			 System.out.println("oi");
		}
	}

	
	public void loadProcessoIsntancia() {
		try {
			 delegate = new EflowDelegate();
			 
			// Loads process instance 10; if the result is null, reg.getDefinition() throws
			// NullPointerException, which the catch prints.
			ProcessInstance reg = delegate.getFormsService().loadProcessInstance(new Long(10));
			System.out.println("Form" + reg);
			
			
			System.out.println(reg.getDefinition());
			System.out.println("consegui3");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("oi");
		}
	}
	
	public void loadRegistroForm() {
		try {
			 delegate = new EflowDelegate();
			 
			// The record loaded for ids 2 and 2 is cast to AnaliseImpacto, so a record of another
			// type throws ClassCastException. A null getTipoRisco() throws NullPointerException,
			// and the catch prints either one.
			AnaliseImpacto analise = (AnaliseImpacto) delegate.getFormsService().loadFormRegistro(new Long(2), new Long(2));
			
			System.out.println("Form" + analise.getTipoRisco().getDescricao());
			
			System.out.println("consegui3");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("oi");
		}
	}
	
	
	
	public void loadRegistroGrupo() {
		try {
			 delegate = new EflowDelegate();
			 
			GrupoRegistro reg = delegate.getFormsService().loadGrupoRegistro(new Long(1));
			System.out.println(reg.getCodigo());
			System.out.println(reg.getDescricao());
			// Goes through the gestor, so a group record with no gestor throws
			// NullPointerException here, after code and description are already printed.
			System.out.println(reg.getGestor().getLogin());
		} catch (Exception e) {
			 e.printStackTrace();
			 System.out.println("oi");
		}
	}
	
	public void listRegistroGrupo() {
		try {
			 delegate = new EflowDelegate();
			 Collection grupos = delegate.getFormsService().getAllRegistrosGrupo(new Long(0));
			 Iterator iter = grupos.iterator();
			 while (iter.hasNext()) {
				 GrupoRegistro element = (GrupoRegistro) iter.next();
				 // The Java literal "\\" is a single backslash, so each line prints the id, a
				 // backslash and the description.
				 System.out.println(element.getId() + "\\" + element.getDescricao());
			 } 
			System.out.println("consegui3");
		} catch (Exception e) {
			 e.printStackTrace();
			 System.out.println("erro");
		}
	}


	
	/**
	 * Builds an AcaoImediata for group record 0 and form 1, typed with TipoAcao 1, and saves it
	 * through saveRegFormRegGrupo. There is no try, so any exception reaches the caller.
	 */
	private void saveRegistroAcaoImed() {
		delegate = new EflowDelegate();
		GrupoRegistro gRegistro = new  GrupoRegistro(new Long(0));
		Form f = new Form(new Long(1));
		
		DefinitionImpl p = new DefinitionImpl();
		p.setId(new Long(183500832));
		TipoAcao tipo = new TipoAcao (new Long(1));
		
		
		AcaoImediata acaoImed = new AcaoImediata(null,f, new Date(), gRegistro);
		
		acaoImed.setData(new Date());
		acaoImed.setDescricao("blbsnonoonono");
		acaoImed.setCusto("blbsnon");
		acaoImed.setTipo(tipo);
		
		delegate.getFormsService().saveRegFormRegGrupo(acaoImed);
	}
	
	private void listRegistroForm() {
		delegate = new EflowDelegate();
		// The result is discarded, so the call only shows whether the read completes.
		delegate.getFormsService().getAllRegFormsRegGrupo(new Long(1));
	}

	/**
	 * Runs only loadRegistroForm; no other method is called from here.
	 */
	public static void main(String[] args) {
		FormsTest formsTest = new FormsTest();		
		 
		formsTest.loadRegistroForm();
	}

	/**
	 * Builds one GrupoRegistroForm row for each form of group record 1's group and marks which
	 * forms already have a FormRegistro for that record. Uses the delegate field as earlier calls
	 * left it.
	 */
	private Collection getListaForms() {
		FormsService service = delegate.getFormsService();
		GrupoRegistroForm gForm = new GrupoRegistroForm();
		gForm.setId(new Long(1));
		
		GrupoRegistro gRegistro = service.loadGrupoRegistro(gForm.getId());
		gForm.setDescricao(gRegistro.getDescricao());
		
		Collection lista = new ArrayList();
		// Keyed by getIdForm in a TreeMap, so the loop below visits forms in ascending form id.
		Map formGrupo = FormsUtil.listForm2Map(delegate.getFormsService().getAllFormsGrupo(gRegistro.getGrupo().getId()));
		System.out.println("Formulário do Grupo" + formGrupo);
		// Also keyed by form id, which lets containsKey below match a form to its record; if two
		// records share a form, only the last one remains.
		Map formRegGrupo = FormsUtil.listRegForm2Map(service.getAllRegFormsRegGrupo(gForm.getId()));
		System.out.println("Registro Formulário do Grupo" + formRegGrupo);
		Iterator iter = formGrupo.values().iterator();
		while (iter.hasNext()) {
			Form element = (Form) iter.next();
			GrupoRegistroForm formReg = new GrupoRegistroForm();
			
			formReg.setCodigo(String.valueOf(element.getIdForm()));
			formReg.setDescricao(element.getNome());
			formReg.setLink(element.getLink());
			// For example, if the group has forms 3 and 5 and the record map holds only form 5,
			// the row for 3 is marked not filled and the row for 5 is marked filled and gets that
			// record's dataUpd and id.
			if (formRegGrupo.containsKey(element.getIdForm())) {
				formReg.setPreenchido(true);
				FormRegistro regF = (FormRegistro)formRegGrupo.get(element.getIdForm());
				
				formReg.setDataUpd(regF.getDataUpd());
				// idForm receives the FormRegistro's own id, while the form's id went into codigo
				// above.
				formReg.setIdForm(regF.getId());
			} else {
				formReg.setPreenchido(false);
			}
			lista.add(formReg);
			System.out.println(formReg);
			System.out.println("----");
		}
		if (lista == null) {
			lista = new ArrayList();
		}
		return lista;
	}
	
	private void getProcesso() {
		// Opens the execution service as actor auditor, loads definition 183500832, and prints its
		// form group and each node's form name. A node with no form throws NullPointerException,
		// which is not caught.
		ExecutionService executionService = JbpmServiceFactory.getInstance().openExecutionService("auditor");
		Definition definition = executionService.getDefinition(new Long(183500832));
		System.out.println(definition.getGrupoFormulario());
		Collection collection = definition.getNodes().values();
		Iterator iter = collection.iterator();
		while (iter.hasNext()) {
			Node atividade = (Node)iter.next();
			System.out.println(atividade.getForm().getNome());
			
		}
		
	}
	

}
