/*
 * Builds and parses rule strings of the form prefix, dot, value, with prefixes for roles, users
 * and user assignments.
 */
package eflow.delegation.rules;

public class RulesID {
    
    public static final String ROLE = "@role";

    public static final String USER = "@user";

    public static final String USER_ASSIGN = "@userAssign";
    
    public static final String SEPARATOR = ".";

    public static String getValue(String prefixo, String regra){
        prefixo += SEPARATOR;
        // Without the prefix and its dot, the rule is returned whole; getValue("@user",
        // "@user.abc") gives abc.
        if (regra.indexOf(prefixo) < 0) return regra;
        return regra.substring(regra.indexOf(prefixo) + prefixo.length());
    }

    public static String generate(String prefixo, String regra){
        prefixo += SEPARATOR;
        return prefixo + regra;
    }

}
