/*
 * A sub-department, holding its display name and numeric id.
 */
package app.galmenix.com.hhsdk.model;

import java.io.Serializable;

public class HHSubDept implements Serializable {
    public String name;
    public long id;
}
