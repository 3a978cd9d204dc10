/*
 * Stands in for DefaultType of the jBPM 2 engine: the built-in variable types chosen from a value's
 * class, each turning values into the text stored in a variable instance and back.
 */
package org.jbpm.model.definition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Date;

public class DefaultType {

  public static final DefaultType STRING = new DefaultType("string", String.class);
  public static final DefaultType LONG = new DefaultType("long", Long.class);
  public static final DefaultType INTEGER = new DefaultType("integer", Integer.class);
  public static final DefaultType DOUBLE = new DefaultType("double", Double.class);
  public static final DefaultType BOOLEAN = new DefaultType("boolean", Boolean.class);
  public static final DefaultType DATE = new DefaultType("date", Date.class);
  public static final DefaultType SERIALIZABLE = new DefaultType("serializable", Serializable.class);

  /** Searched in this order, so the specific types come before SERIALIZABLE. */
  private static final DefaultType[] TYPES = {STRING, LONG, INTEGER, DOUBLE, BOOLEAN, DATE, SERIALIZABLE};

  private String id = null;
  private Class javaClass = null;

  private DefaultType(String id, Class javaClass) {
    this.id = id;
    this.javaClass = javaClass;
  }

  /** Returns null when no built-in type holds the value. */
  public static DefaultType findByValue(Object value) {
    for (int i = 0; i < TYPES.length; i++) {
      if (TYPES[i].javaClass.isInstance(value)) return TYPES[i];
    }
    return null;
  }

  public static DefaultType findById(String id) {
    for (int i = 0; i < TYPES.length; i++) {
      if (TYPES[i].id.equals(id)) return TYPES[i];
    }
    return null;
  }

  /** The built-in type for a Java class name, SERIALIZABLE for any other class. */
  public static DefaultType findByJavaType(String javaType) {
    for (int i = 0; i < TYPES.length; i++) {
      if (TYPES[i].javaClass.getName().equals(javaType)) return TYPES[i];
    }
    return SERIALIZABLE;
  }

  public String getId() {
    return id;
  }

  public String serialize(Object value) {
    if (value == null) return null;
    if (this == DATE) return Long.toString(((Date) value).getTime());
    if (this != SERIALIZABLE) return value.toString();
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(value);
      out.close();
      StringBuffer hex = new StringBuffer();
      byte[] b = bytes.toByteArray();
      for (int i = 0; i < b.length; i++) {
        hex.append(Character.forDigit((b[i] >> 4) & 0xF, 16)).append(Character.forDigit(b[i] & 0xF, 16));
      }
      return hex.toString();
    } catch (IOException e) {
      throw new RuntimeException("couldn't serialize '" + value + "'", e);
    }
  }

  /** classLoader finds the classes of serialized values that ship in a process archive. */
  public Object deserialize(String text, final ClassLoader classLoader) {
    if (text == null) return null;
    if (this == STRING) return text;
    if (this == LONG) return new Long(text);
    if (this == INTEGER) return new Integer(text);
    if (this == DOUBLE) return new Double(text);
    if (this == BOOLEAN) return Boolean.valueOf(text);
    if (this == DATE) return new Date(Long.parseLong(text));
    byte[] b = new byte[text.length() / 2];
    for (int i = 0; i < b.length; i++) {
      b[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
    }
    try {
      InputStream in = new ByteArrayInputStream(b);
      ObjectInputStream objects = new ObjectInputStream(in) {
        protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
          if (classLoader == null) return super.resolveClass(desc);
          return Class.forName(desc.getName(), false, classLoader);
        }
      };
      return objects.readObject();
    } catch (Exception e) {
      throw new RuntimeException("couldn't deserialize a variable value", e);
    }
  }
}
