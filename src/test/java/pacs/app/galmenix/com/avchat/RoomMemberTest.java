/*
 * Plain JUnit tests of RoomMember with no Android runner. One test covers adding, indexing and
 * removing members; the other covers isAllClose.
 */
package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The room's members: join order without duplicates, and "all closed" ignoring the first member. */
public class RoomMemberTest {

    @Test
    public void keepsJoinOrderWithoutDuplicatesAndShiftsOnLeave() {
        RoomMember members = new RoomMember();
        members.add("1");
        members.add("2");
        // The second add of "1" is ignored, so the count is 3 and "3" sits at index 2.
        members.add("1");
        members.add("3");
        assertEquals(3, members.getMemberSize());
        assertEquals(2, members.getMemberIndex("3"));
        // A null id is never found and gives -1.
        assertEquals(-1, members.getMemberIndex(null));

        members.setVideoState("2", 1);
        // Removing "2" shifts "3" from index 2 down to 1 and forgets the video state set just
        // before.
        members.remove("2");
        assertEquals(1, members.getMemberIndex("3"));
        assertFalse(members.isInVideo("2"));
    }

    @Test
    public void allClosedIgnoresTheFirstMembersVideo() {
        RoomMember members = new RoomMember();
        members.add("self");
        members.add("doctor");
        // "self" is first, so its on state 1 is ignored. The doctor's -1 alone makes isAllClose
        // true, and setting the doctor to 1 makes it false.
        members.setVideoState("self", 1);
        members.setVideoState("doctor", -1);
        assertTrue(members.isAllClose());
        members.setVideoState("doctor", 1);
        assertFalse(members.isAllClose());
    }
}
