package eflow;

/**
 * Creates and seeds the test database (the in-memory HSQLDB of src/test/resources/jbpm.properties)
 * once per JVM, the way the program does: through GeradorSchema.
 */
public class TestDatabase {

    private static boolean created = false;

    public static synchronized void ensureSchema() {
        if (!created) {
            try {
                GeradorSchema.main(new String[0]);
            } catch (Exception e) {
                throw new RuntimeException("GeradorSchema failed", e);
            }
            created = true;
        }
    }
}
