/*
 * Lists consultation states, each with an integer code, and converts codes back to states. Codes
 * with no matching constant map to NONE, and isSame compares states or raw codes by their code
 * value.
 */
package pacs.app.galmenix.com.consultation.constants;

public enum HHConsulationState {
    NEW(-3),//新申请
    DEMO(-2),//演示
    DRAFT(-1),//草稿
    SUBMIT(0),//审核中
    ACCEPTED(1),//接收
    FINISHED(2),//结果
    REJECTED(3),//拒绝
    TIMEOUT(4),//超时
    GIVEUP(9),
    GIVEUPCOMPLETE(10),
    CONFIRM(12),
    GIVEUPCOMPLETECONFIRM(13),
    ADDSUPPLEMENT(15),//补充申请
    NONE(-5);

    public int code;
    HHConsulationState(int code){
        this.code = code;
    }

    /**
     * For example, 12 gives CONFIRM and 5 gives NONE. -5 also reaches NONE, through the default
     * branch.
     */
    public static HHConsulationState convert(int code){
        switch (code){
            case -3:
                return NEW;
            case -2:
                return DEMO;
            case -1:
                return DRAFT;
            case 0:
                return SUBMIT;
            case 2:
                return FINISHED;
            case 1:
                return ACCEPTED;
            case 3:
                return REJECTED;
            case 4:
                return TIMEOUT;
            case 9:
                return GIVEUP;
            case 10:
                return GIVEUPCOMPLETE;
            case 12:
                return CONFIRM;
            case 13:
                return GIVEUPCOMPLETECONFIRM;
            case 15:
                return ADDSUPPLEMENT;
            default:
                return NONE;
        }
    }

    /**
     * Equality here is by code value rather than by constant identity.
     */
    public boolean isSame(HHConsulationState state){
        return code == state.code;
    }

    public boolean isSame(int code){
        return this.code == code;
    }

    public int getCode(){
        return code;
    }
}
