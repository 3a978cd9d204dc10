/*
 * Sends SMS notices about a newly assigned activity. The collection overload of enviar keeps users
 * whose celular has exactly 10 characters and builds each message from the user's name and the
 * constructor's activity name. It hands each message to the static enviar, which runs an external
 * shell script and returns its output. An IOException for one user is printed and the loop goes on
 * to the next.
 */
package eflow.atarde;

import eflow.model.user.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;

public class AtardeSMS {
	
	private String activityName;
	
	public AtardeSMS(String activityName) {
		this.activityName = activityName;
	}
	
	public void enviar(Collection listUser){
		
		for (Iterator it = listUser.iterator(); it.hasNext();) {
			User element = (User) it.next();
			
			String celular = element.getCelular();
			
			// The length check also guards the substring(2,10) calls in the static enviar. A null
			// number, or one of any other length, is skipped without notice.
			if (celular != null && celular.length() == 10) {
				
				try {
					enviar(element.getCelular(), this.getText(element));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private String getText(User user) {
		
		// For a user named N and activity A the result is "N, existe uma nova atividade alocada no
		// E-Flow para voce: A".
		String text = user.getName() +
					  ", existe " +
					  "uma nova atividade alocada no E-Flow " +
					  "para voce: " + this.activityName;
		
		return text;
	}
	
	public static String enviar(String celular,String texto) throws IOException {
		
		texto = texto.replace(" ","+");
		
		
		String script = "/usr/local/scripts/mandasms-eflow.sh";
		
		String operadora = "";
		
		// The character at index 2 picks the last script argument: "8" gives "1", anything else
		// gives "2".
		if (celular.substring(2,3).equals("8")){
			operadora = "1";
		} else {
			operadora = "2";
		}
		
		// Runtime.exec with an array runs no shell, so the added quotes reach the script
		// literally. For example, "teste de sms" arrives as "teste+de+sms" inside quotes, and the
		// number is cut to its last eight characters.
		String[] sms = new String[] { script, celular.substring(2,10), "\"" + texto + "\"", operadora };
		// Realiza a execução.
		Process p = Runtime.getRuntime().exec(sms);
	
		// Pega o valor de retorno do script
		InputStream in = p.getInputStream();
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		
		int i=0;
		byte []b=new byte[1];
		// Reads one byte per call until read returns -1 at end of stream, so the method blocks
		// until the script closes its output.
		do{
		  i=in.read(b);
		  if (i > 0) {
			  bout.write(b, 0, i);
		  }
		} while(i>0);
		// Closes the three pipes of the script, which has finished writing.
		in.close();
		p.getOutputStream().close();
		p.getErrorStream().close();
		
		return (new String(bout.toByteArray()));
		
	}
	
	public static void main(String args[]){
		
		try {
			String resultado = AtardeSMS.enviar("7100000000","teste de sms");
			System.out.println("Retorno: "+resultado);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
