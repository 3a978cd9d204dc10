/*
 * Outbox drained by one background thread: addMail appends an email, and run sends the oldest one
 * about every three seconds, requeuing failures at the back with a per-email attempt count.
 */
package eflow.mail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailException;

public class ThreadEmail implements Runnable {

    private List caixaSaida;
    /**
     * Failure counts per email, touched only by run on the sender thread.
     */
    private Map tentativas;

    public ThreadEmail() {
        // Request threads add while the sender thread removes, so every call holds the list's lock.
        caixaSaida = Collections.synchronizedList(new ArrayList());
        tentativas = new HashMap();
    }

    public void addMail(Email email) {
        caixaSaida.add(email);
    }

    public void run() {
        // The loop never ends; an interrupt is printed and the loop goes on.
        while (true) {
            if (!caixaSaida.isEmpty()) {
                Email email = (Email) caixaSaida.remove(0);
                try {
                    email.sendMimeMessage();
                } catch (EmailException e) {
                    // The first failure records 0, and later failures add 1 and requeue while the
                    // count is below 3. An email is therefore tried at most four times: counts 0,
                    // 1 and 2 requeue it, and 3 drops it.
                    if (tentativas.containsKey(email)) {
                        Integer i = (Integer) tentativas.get(email);
                        int nt = i.intValue() + 1;
                        if (nt < 3) {
                            tentativas.put(email, new Integer(nt));
                            caixaSaida.add(email);
                        } else {
                            tentativas.remove(email);
                        }
                    } else {
                        tentativas.put(email, new Integer(0));
                        caixaSaida.add(email);
                    }
                }
            }
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
