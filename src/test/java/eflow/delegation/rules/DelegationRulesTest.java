package eflow.delegation.rules;

import static org.junit.Assert.assertTrue;

import eflow.TestDatabase;

import org.junit.Test;

/** The users that a rule selects (the assignees told of a new task). */
public class DelegationRulesTest {

    @Test
    public void aPlainLoginRuleSelectsThatLoginAlone() {
        TestDatabase.ensureSchema();
        // no user has the login "maria": not the seeded user either, whose login is empty
        assertTrue(new DelegationRules().getListUser(null, "maria").isEmpty());
    }
}
