/*
 * Holds the stored fields of a template: its raw file bytes, file name, name and description, plus
 * links to a company and a process type. Identity rests only on the database id. Both equals and
 * hashCode read the id, and setId clears the cached hash so the two stay consistent.
 */
package eflow.model.definition.impl.base;

import eflow.model.definition.impl.ProcessTypeImpl;
import eflow.model.definition.impl.TemplateImpl;
import eflow.model.organisation.impl.CompanyImpl;

import java.io.Serializable;

public abstract class BaseTemplateImpl implements Serializable {
	/**
	 * The entity name and property names as plain strings that match the fields below.
	 */
	public static String REF = "TemplateImpl";
	public static String PROP_BYTES = "bytes";
	public static String PROP_DESCRIPTION = "description";
	public static String PROP_FILE_NAME = "fileName";
	public static String PROP_NAME = "name";

	public BaseTemplateImpl() {
		initialize();
	}

	public BaseTemplateImpl(Long id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook called at the end of both constructors, so a subclass can add setup by overriding
	 * it.
	 */
	protected void initialize() {
	}

	/**
	 * Cached hash value, where Integer.MIN_VALUE means it has not been computed yet.
	 */
	private int hashCode = Integer.MIN_VALUE;

	private Long id;

	private byte[] bytes;

	private String description;

	private String fileName;

	private String name;

	private CompanyImpl company;

	private ProcessTypeImpl processType;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	public byte[] getBytes() {
		return this.bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public CompanyImpl getCompany() {
		return this.company;
	}

	public void setCompany(CompanyImpl company) {
		this.company = company;
	}

	public ProcessTypeImpl getProcessType() {
		return this.processType;
	}

	public void setProcessType(ProcessTypeImpl processType) {
		this.processType = processType;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (!(obj instanceof TemplateImpl))
			return false;
		else {
			TemplateImpl templateImpl = (TemplateImpl) obj;
			// An object with a null id, such as one not yet saved, is unequal to everything, even
			// itself.
			if (null == this.getId() || null == templateImpl.getId())
				return false;
			else
				return (this.getId().equals(templateImpl.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the identity hash is returned and nothing is cached, so the value
			// changes once an id is set.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For example, a TemplateImpl with id 7 hashes the string
				// "eflow.model.definition.impl.TemplateImpl:7", since a Long of 7 hashes to 7.
				String hashStr = this.getClass().getName() + ":"
						+ this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
