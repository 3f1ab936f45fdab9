/*
 * Constructing an instance reads the /agent.txt resource and decodes it as UTF-8 into the static
 * agentText.
 */
package unnamed;

import java.io.InputStream;

public final class AgentTextLoader
{
    private static byte[] agentData;
    public static String agentText;
    
    public AgentTextLoader() {
        final InputStream resourceAsStream = this.getClass().getResourceAsStream("/agent.txt");
        try{
            agentData = new byte[resourceAsStream.available()];
            resourceAsStream.read(agentData);
            resourceAsStream.close();
            AgentTextLoader.agentText = new String(agentData, "UTF-8");
        }
        catch (Exception e) {
            // A missing resource also lands here, since calling available() on the null stream
            // throws.
            AgentTextLoader.agentText = "";
        }
    }
}
