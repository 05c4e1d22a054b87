package pacs.app.galmenix.com.expert.invite.data;

import java.io.Serializable;

/**
 * One operations contact, called when an invited expert can't be found.
 */
public class HHOperations implements Serializable {
    public String name;
    public String mobile;
}
