/*
 * The kinds of change that an HHCreateEvent can carry.
 */
package pacs.app.galmenix.com.consultation.create.event;

public enum HHCreateEventType {
    photo,
    video,
    delMedia,
    immuno,
    url,
    gene,
    delGene,
    detection,
    record;

    /**
     * Builds a new array on each call, with the constants in declaration order.
     */
    public static HHCreateEventType[] getAll(){
        return new HHCreateEventType[]{photo, video, delMedia, immuno, url, gene, delGene, detection, record};
    }

}
