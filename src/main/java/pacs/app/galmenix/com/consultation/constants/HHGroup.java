/*
 * Enumerates the list groups, each with a display title. historyTypes returns the ordered groups
 * used for history, and the index helpers find a group's position in such an array.
 */
package pacs.app.galmenix.com.consultation.constants;

import java.io.Serializable;

public enum HHGroup implements Serializable {
    //请求
    request,
    //回复
    response,
    //讨论组
    mdt,
    //科室
    dept,
    //内部请求
    innerRequest,
    //内部回复
    innerResponse,
    //病历本
    bingli;

    /**
     * Passing true appends bingli at index 4. innerRequest and innerResponse are never included.
     */
    public static HHGroup[] historyTypes(boolean isInfo){
        if(isInfo){
            return new HHGroup[]{request, response, mdt, dept, bingli};
        } else {
            return new HHGroup[]{request, response, mdt, dept};
        }
    }

    /**
     * Returns 0 both for a null array and for a group that is not found, so an absent group cannot
     * be told apart from the first one.
     */
    public static int indexOfGroups(HHGroup group, HHGroup[] groups){
        if(groups == null){
            return 0;
        }
        for(int i = 0; i < groups.length; i++){
            if(groups[i] == group){
                return i;
            }
        }
        return 0;
    }

    //历史中第几个对应的group
    public static int indexOfHistory(HHGroup group){
        // For example, bingli gives 4, while innerRequest is absent and gives 0, the same as
        // request.
        return indexOfGroups(group, HHGroup.historyTypes(true));
    }

    public String getGroupTitle(){
        switch (this){
            case request:
                return "我的咨询";
            case response:
                return "我的回复";
            case mdt:
                return "我的讨论组";
            case dept:
                return "我的科室";
            case innerRequest:
                return "提交的病历";
            case innerResponse:
                return "参与的病历";
            case bingli:
                return "移动病历本";
        }
        // Reached only if a constant has no case above. Every current constant returns earlier.
        throw new IncompatibleClassChangeError();
    }
}
