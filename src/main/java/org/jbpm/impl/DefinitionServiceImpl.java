/*
 * Deploys and removes process definitions through the persistence session inherited from
 * AbstractService. A deploy parses the jar stream with ArchiveParser and picks a version number
 * from earlier definitions of the same name. It then saves the parsed definition and stores every
 * archive file's bytes under the new definition id, where DefinitionClassLoader later reads them.
 * The variants taking a Definition scope the version lookup to that definition's company and copy
 * its group, status, date, swimlanes and registers onto the parsed one. Removal deletes a
 * definition's transitions before the definition itself.
 */
package org.jbpm.impl;

import eflow.model.definition.impl.RegisterImpl;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.jar.JarInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jbpm.DefinitionService;
import org.jbpm.JpdlException;
import org.jbpm.model.definition.Definition;
import org.jbpm.model.definition.impl.DefinitionImpl;
import org.jbpm.model.definition.impl.FileImpl;
import org.jbpm.model.definition.impl.SwimlaneImpl;
import org.jbpm.model.definition.impl.TransitionImpl;
import org.jbpm.par.ArchiveParser;
import org.jbpm.persistence.PersistenceSession;

public class DefinitionServiceImpl extends AbstractService implements DefinitionService {

  private static Log log = LogFactory.getLog(DefinitionServiceImpl.class);


  public DefinitionServiceImpl(PersistenceSession persistenceSession, ServiceFactory serviceFactory) {
    super(persistenceSession, serviceFactory);
  }
  /**
   * deploys a processdefinition into this jbpm server.
   * 
   * @param processArchiveStream a stream read from a process archive
   * @throws JpdlException when given process archive is invalid.
   * @throws IOException when there is an error reading the processArchiveStream.
   */
  public void deployProcessArchive(JarInputStream processArchiveStream) throws JpdlException, IOException {
    log.info("deploying process archive...");
    // Stays true until the commit succeeds, so the finally block rolls back on any exception,
    // including checked ones from parsing or reading the stream.
    boolean exceptionOccured = true;
    try {
      // The transaction opens before parsing, so the parse and the version lookup below run inside
      // it.
      persistenceSession.beginTransaction();
      ArchiveParser archiveParser = new ArchiveParser(processArchiveStream);

      DefinitionImpl definition = archiveParser.getDefinition();
      // Versions count per name across all definitions: with a latest version of 3 the new one
      // becomes 4, and with none it stays 1.
      int version = 1;
      DefinitionImpl latest = persistenceSession.findLatestDefinition(definition.getName());
      if (latest!=null) {
        version = latest.getVersion().intValue() + 1;
      }
      definition.setVersion(new Integer(version));
      persistenceSession.save(definition);

      // Read after save, so the stored files are keyed by the id the saved definition carries.
      Long definitionId = definition.getId();
      Iterator iter = archiveParser.getFiles().iterator();
      while (iter.hasNext()) {
        FileImpl file = (FileImpl) iter.next();
        file.setDefinitionId(definitionId);
        // Backslashes become slashes, so classes\a\B.class is stored as classes/a/B.class,
        // matching the keys DefinitionClassLoader builds.
        persistenceSession.storeBytes(definitionId, file.getName().replace('\\', '/'), file.getBytes());
      }

      // the result is not used in this method.
      new DefinitionClassLoader(persistenceSession, definitionId);

      persistenceSession.commitTransaction();
      exceptionOccured = false;
      
      log.debug("deployed process "+definition.getName()+" and assigned version number "+definition.getVersion());
    } finally {
      if (exceptionOccured) {
    	  persistenceSession.rollbackTransaction();
      }
    }
  }

  /**
   * Replaces the latest definition of this name within def's company (without one, the archive
   * becomes version 1). The new definition keeps that version number and takes group, status,
   * date, swimlanes and registers from def. Parsing and lookups run before the transaction
   * begins. The catch rolls back and rethrows any runtime exception.
   */
  public void deployProcessArchiveUpdate(JarInputStream processArchiveStream,Definition def) throws JpdlException, IOException {
	    log.info("updating process archive...");
	    boolean exceptionOccured = true;
	    try {
	    	try{
	      ArchiveParser archiveParser = new ArchiveParser(processArchiveStream);

	      DefinitionImpl definition = archiveParser.getDefinition();
	      // The register set is read before the archive is processed; a null set is treated as
	      // empty further down.
	      Set listRegister=((DefinitionImpl) def).getRegisterSet();
	      // def's process group and its company must be non-null, since the company id scopes both
	      // lookups.
	      DefinitionImpl removed= persistenceSession.findLatestDefinitionRemovedByCompany(definition.getName(), def.getProcessGroup().getCompany().getId());
	      if(removed!=null)
	      {
	      	System.out.println("testes");
	    	deployProcessArchiveUpdate(processArchiveStream,def );
	    	return;
	      }
	      int version = 1;
	      DefinitionImpl latest = persistenceSession.findLatestDefinitionByCompany(definition.getName(), def.getProcessGroup().getCompany().getId());
	     	      if (latest!=null) {
	        // Not incremented: with a latest version of 3 the replacement is saved as 3 too, after
	        // the old definition is deleted below.
	        version = latest.getVersion().intValue();
	      }
	      persistenceSession.beginTransaction();
	      
	      definition.setProcessGroup(def.getProcessGroup());
	      definition.setProcessStatus(def.getProcessStatus());
	      definition.setDate(def.getDate());
	      // A null date on def falls back to the current time.
	      if(definition.getDate()==null)
	      {
	    	  definition.setDate(new Date());
	      }
	      {
	      // Swimlanes are matched by name. One already parsed from the archive only takes def's
	      // description, while a swimlane that def has and the archive lacks is added as is.
	      Iterator it=def.getSwimlanes().values().iterator();
	      while(it.hasNext())
	      {
	    	  SwimlaneImpl s = (SwimlaneImpl) it.next();
	    	  SwimlaneImpl ant=definition.getSwimlane(s.getName());
	    	  if(ant!=null)
	    	  {
	    		  ant.setDescription(s.getDescription());
	    	  }
	    	  else
	    	  {
	    		  definition.add(s);
	    	  }
	    	  
	      	}
	      // The old definition's role-definition and register sets are emptied before it is
	      // deleted. This happens before the new definition is saved.
	      if (latest!=null) {
	      latest.getRoleDefinitionSet().clear();
	      latest.getRegisterSet().clear();
	      persistenceSession.delete(latest);	
	      }
	      }
	      definition.setVersion(new Integer(version));
	      persistenceSession.save(definition);
	      System.out.println("ID DEFINITION "+definition.getId());
	      if(listRegister==null)
	      {
	    	  listRegister=new HashSet();
	      }
	      Iterator it2=listRegister.iterator();
	      while(it2.hasNext())
	      {RegisterImpl r=(RegisterImpl) it2.next();
	      // Any exception from adding a register is discarded, and the loop goes on with the next
	      // one.
	      try
	      {
	    	  definition.add(r);
	      }catch(Exception e)
	      {}
	      }

	      Long definitionId = definition.getId();
	      Iterator iter = archiveParser.getFiles().iterator();
	      while (iter.hasNext()) {
	        FileImpl file = (FileImpl) iter.next();
	        file.setDefinitionId(definitionId);
	        persistenceSession.storeBytes(definitionId, file.getName().replace('\\', '/'), file.getBytes());
	      }

	      // the result is not used in this method.
	      new DefinitionClassLoader(persistenceSession, definitionId);

	      persistenceSession.commitTransaction();
	      exceptionOccured = false;
	      
	      log.debug("deployed process "+definition.getName()+" and assigned version number "+definition.getVersion());
	    } catch(RuntimeException e){
	    	 persistenceSession.rollbackTransaction();
		      e.printStackTrace();
		      throw e;
	    }} finally{} 
	  }
  
  /**
   * Deploys within def's company. Versions are counted by name inside that company, and group,
   * status, date, swimlanes and registers are copied from def as in the update path. The catch
   * rolls back and rethrows any runtime exception.
   */
  public void deployProcessArchive(JarInputStream processArchiveStream,Definition def) throws JpdlException, IOException {
	    log.info("deploying process archive...");
	    boolean exceptionOccured = true;
	    try {
	    	try{
	      ArchiveParser archiveParser = new ArchiveParser(processArchiveStream);

	      DefinitionImpl definition = archiveParser.getDefinition();
	      Set listRegister=((DefinitionImpl) def).getRegisterSet();
	      // When a removed definition of this name exists in def's company, the update path takes
	      // over with the same stream and def, and this method returns.
	      DefinitionImpl removed= persistenceSession.findLatestDefinitionRemovedByCompany(definition.getName(), def.getProcessGroup().getCompany().getId());
	      if(removed!=null)
	      {
	      	deployProcessArchiveUpdate(processArchiveStream,def );
	    	return;
	      }
	      int version = 1;
	      DefinitionImpl latest = persistenceSession.findLatestDefinitionByCompany(definition.getName(), def.getProcessGroup().getCompany().getId());
	     	      if (latest!=null) {
	        // Counted within def's company only: with a latest version of 2 there, the new
	        // definition becomes 3, whatever versions the name has in other companies.
	        version = latest.getVersion().intValue() + 1;
	      }
	      persistenceSession.beginTransaction();
	      
	      definition.setProcessGroup(def.getProcessGroup());
	      definition.setProcessStatus(def.getProcessStatus());
	      definition.setDate(def.getDate());
	      if(definition.getDate()==null)
	      {
	    	  definition.setDate(new Date());
	      }
	      Iterator it=def.getSwimlanes().values().iterator();
	      while(it.hasNext())
	      {
	    	  SwimlaneImpl s = (SwimlaneImpl) it.next();
	    	  SwimlaneImpl ant=definition.getSwimlane(s.getName());
	    	  if(ant!=null)
	    	  {
	    		  ant.setDescription(s.getDescription());
	    	  }
	    	  else
	    	  {
	    		  definition.add(s);
	    	  }
	    	  
	      	}
	     
	      definition.setVersion(new Integer(version));
	      // Registers are added after this save, and files are stored under the id it yields.
	      persistenceSession.save(definition);
	    
	      if(listRegister==null)
	      {
	    	  listRegister=new HashSet();
	      }
	      Iterator it2=listRegister.iterator();
	      while(it2.hasNext())
	      {RegisterImpl r=(RegisterImpl) it2.next();
	      try
	      {
	    	  definition.add(r);
	      }catch(Exception e)
	      {}
	      }

	      Long definitionId = definition.getId();
	      Iterator iter = archiveParser.getFiles().iterator();
	      while (iter.hasNext()) {
	        FileImpl file = (FileImpl) iter.next();
	        file.setDefinitionId(definitionId);
	        persistenceSession.storeBytes(definitionId, file.getName().replace('\\', '/'), file.getBytes());
	      }

	      // the result is not used in this method.
	      new DefinitionClassLoader(persistenceSession, definitionId);

	      persistenceSession.commitTransaction();
	      exceptionOccured = false;
	      
	      log.debug("deployed process "+definition.getName()+" and assigned version number "+definition.getVersion());
	    } catch(RuntimeException e){
	    	 persistenceSession.rollbackTransaction();
		      e.printStackTrace();
		      throw e;
	    }} finally{} 
	  }


	@Override
	public void removeDefinition(DefinitionImpl definition) throws Exception {
		// All deletions run in one transaction; any exception rolls it back and is rethrown.
		try {
			log.info("excluindo processo");
			persistenceSession.beginTransaction();
			// Transitions are deleted first, before the definition they belong to.
			Collection transitions = persistenceSession.findTransitions(definition);
			log.info("excluindo transitions...");
			if(transitions!=null)
			{
				Iterator it=transitions.iterator();
				while(it.hasNext())
				{
					TransitionImpl t=(TransitionImpl) it.next();
					try
					{
					// A failing transition delete is printed and skipped, so the remaining ones
					// are still tried.
					persistenceSession.delete(t);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			log.info("excluindo definition...");
			// The definition is loaded again by id in this session, so the passed object only
			// supplies the id.
			persistenceSession.delete(persistenceSession.load(DefinitionImpl.class, definition.getId()));
			persistenceSession.commitTransaction();
			log.info("processo excluido com sucesso");
		} catch (Exception e) {
			e.printStackTrace();
			persistenceSession.rollbackTransaction();
			throw e;
		}
		
	}
	
}
