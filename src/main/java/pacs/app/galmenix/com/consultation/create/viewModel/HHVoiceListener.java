/*
 * Callback that HHVoiceViewModel invokes when its voice file upload succeeds or fails.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

public interface HHVoiceListener{
    void onSuccess();
    void onFail();
}
