/*
 * Loads a DICOM study detail from the server, flattens it into rows for the study list, and builds
 * the window view models that drive the image viewer. requestDetail sends the request through the
 * HHDataController base, and bindData must be called afterward so that mModel and the row list
 * reflect mData. Every other getter reads mModel and returns empty or default values while it is
 * null. Localizer data is fetched separately by requestLocalizers and kept in mLocalizerDatas. A
 * study and a series are addressed by their positions in mModel.study and in that study's series
 * list, and the row models carry the same indexes.
 */
package pacs.app.galmenix.com.dicom.datacontroller;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHGsonRequest;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHRequestQueue;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.dicom.HHDicomWL;
import pacs.app.galmenix.com.dicom.model.HHDicomDetailModel;
import pacs.app.galmenix.com.dicom.model.HHDicomLocalizerModel;
import pacs.app.galmenix.com.dicom.model.HHDicomSeriesModel;
import pacs.app.galmenix.com.dicom.model.HHDicomStudyModel;
import pacs.app.galmenix.com.dicom.model.HHDicomStudyViewModel;
import pacs.app.galmenix.com.dicom.model.HHDsaVideo;
import pacs.app.galmenix.com.dicom.request.HHDicomDetailConfig;
import pacs.app.galmenix.com.dicom.request.HHDicomLocalizerConfig;
import pacs.app.galmenix.com.dicom.request.HHDicomRequestParam;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomParamViewModel;
import pacs.app.galmenix.com.dicom.widget.viewModel.HHDicomWindowViewModel;

public class HHDetailDataController extends HHDataController<HHDicomDetailModel> {

    /**
     * Filled only by a successful localizer request. haveLocalizerData checks it for both null and
     * empty.
     */
    public ArrayList<HHDicomLocalizerModel> mLocalizerDatas;
    private final HHDicomRequestParam mRequestparam;
    private ArrayList<HHDicomStudyViewModel> mShowStudyInfo;
    private HHDicomDetailModel mModel;
    public boolean showDsa;

    public HHDetailDataController(Context context, HHDicomRequestParam param) {
        super(context);
        mRequestparam = param;
    }

    public void requestDetail(HHDataControllerListener listener) {
        // Any exception while building the parameters or the request is printed and goes no
        // further, and the listener is not called in that case.
        try {
            request(new HHDicomDetailConfig(mRequestparam.getRequestParams("listall", mRequestparam.mSelectedPath)), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindData() {
        // Takes the base class's current mData. Calling this again after a new request replaces
        // both the model and the rows.
        mModel = mData;
        mShowStudyInfo = convertStudyInfo();
    }

    public ArrayList<HHDicomStudyViewModel> getStudyViewModel() {
        return mShowStudyInfo;
    }

    public ArrayList<HHDicomStudyViewModel> convertStudyInfo() {
        ArrayList<HHDicomStudyViewModel> viewModelList = new ArrayList<>();
        if (mModel == null) {
            return viewModelList;
        }
        // Each study adds one header row of type 0, followed by one row of type 1 for each of its
        // series. For example, two studies with three and one series give six rows: a header,
        // three series, a header and one series.
        for (HHDicomStudyModel model : mModel.study) {
            HHDicomStudyViewModel studyViewModel = new HHDicomStudyViewModel();
            studyViewModel.type = 0;
            studyViewModel.studyId = model.studyid;
            studyViewModel.studyDate = model.studydate;
            viewModelList.add(studyViewModel);

            // The positions stored here are the indexes that getDicomWindowVMByIndex and
            // getAllDsaUrl(int, int) expect back.
            int studyIndex = mModel.study.indexOf(model);
            for (HHDicomSeriesModel seModel : model.series) {
                HHDicomStudyViewModel seriesModel = new HHDicomStudyViewModel();
                seriesModel.seriesIndex = model.series.indexOf(seModel);
                seriesModel.studyIndex = studyIndex;
                seriesModel.type = 1;
                seriesModel.thumbnail = seModel.thumbnail;
                // A DSA series shows its video count and any other series shows its DICOM file
                // count, in the row's number field.
                if (seModel.isDsa()) {
                    seriesModel.count = seModel.getDsaNumber();
                } else {
                    seriesModel.count = seModel.getDcmCount();
                }
                seriesModel.seriesId = seModel.seriesid;
                viewModelList.add(seriesModel);
            }
        }
        return viewModelList;
    }


    public HHDicomWindowViewModel getDicomWindowViewModel(Context context){
        HHDicomWindowViewModel windowViewModel = new HHDicomWindowViewModel(context);
        if(mModel != null){
            // Defaults to the first series of the first study, so the loaded model must hold at
            // least one study with at least one series.
            HHDicomStudyModel firstStudy = mModel.study.get(0);
            HHDicomSeriesModel seriesModel = firstStudy.series.get(0);
            return createWindowViewModel(context, firstStudy, seriesModel);
        }
        return windowViewModel;
    }

    public HHDicomWindowViewModel getDicomWindowVMByIndex(int selectedStudy, int numberSeries, Context context){
        if(mModel != null){
            HHDicomStudyModel studyModel = mModel.study.get(selectedStudy);
            HHDicomSeriesModel seriesModel = studyModel.series.get(numberSeries);
            HHDicomWindowViewModel windowViewModel = createWindowViewModel(context, studyModel, seriesModel);
            // Records which study and series produced this model in pendingIndex and cachedCount.
            windowViewModel.pendingIndex = selectedStudy;
            windowViewModel.cachedCount = numberSeries;
            return windowViewModel;
        }
        return new HHDicomWindowViewModel(context);
    }


    public final HHDicomWindowViewModel createWindowViewModel(Context context, HHDicomStudyModel firstStudy, HHDicomSeriesModel seriesModel) {
        HHDicomWindowViewModel windowViewModel = new HHDicomWindowViewModel(context);
        // A DSA series returns early with only autoLoadEnabled set, and none of the image, patient
        // or window fields below are filled.
        if(seriesModel.isDsa()){
            windowViewModel.autoLoadEnabled = true;
            return windowViewModel;
        }
        windowViewModel.localizerFileName = firstStudy.getLocalizerName();
        windowViewModel.spaceModels = seriesModel.dcmlist;
        HHDicomParamViewModel hospitalModel = new HHDicomParamViewModel();
        hospitalModel.firstLine.set(mModel.hospital);
        hospitalModel.secondLine.set(mModel.patient);
        // Sex and age are joined with no separator into one line.
        hospitalModel.thirdLine.set(mModel.patientsex + mModel.patientage);
        hospitalModel.fourthLine.set(firstStudy.studydesc);
        hospitalModel.enabled = false;
        windowViewModel.infoParams.patientParam.set(hospitalModel);

        HHDicomParamViewModel dateModel = new HHDicomParamViewModel();
        dateModel.fourthLine.set(firstStudy.studydate);
        dateModel.enabled = false;
        windowViewModel.infoParams.studyParam.set(dateModel);

        HHDicomParamViewModel otherModel = new HHDicomParamViewModel();
        windowViewModel.infoParams.imageParam.set(otherModel);
        windowViewModel.fileNames = seriesModel.dcm;
        windowViewModel.seriesUid = mModel.getDicomDirInServer();
        HHDicomParamViewModel windowModel = new HHDicomParamViewModel();
        windowViewModel.infoParams.windowParam.set(windowModel);
        windowViewModel.seriesNumber = seriesModel.seriesid;
        // The size is limited only for a normal-size series of a study whose havedcm is exactly 1,
        // while https is used for any havedcm above 0. A havedcm of 2 therefore gives https
        // without the size limit.
        windowViewModel.imageSizeLimited = !seriesModel.isSuperSizeFile() && firstStudy.havedcm == 1;
        String key = createConfigKey(firstStudy, seriesModel);
        // The preference key is assigned before getCacheConfig is read. When that lookup yields a
        // saved window, its width and level take precedence over the series defaults.
        windowViewModel.dicomViewModel.preferenceKey = key;
        windowViewModel.useHttps = firstStudy.havedcm > 0;
        windowViewModel.initLoadingViewModel();
        HHDicomWL wl = windowViewModel.dicomViewModel.getCacheConfig();
        if (wl != null) {
            windowViewModel.windowWidth = wl.ww;
            windowViewModel.windowLevel = wl.wl;
        } else {
            windowViewModel.windowWidth = seriesModel.ww;
            windowViewModel.windowLevel = seriesModel.wl;
        }
        return windowViewModel;
    }


    public String createConfigKey(HHDicomStudyModel studyModel, HHDicomSeriesModel seriesModel) {
        // Joins hospital, patient, age, study id, study instance id and series id with no
        // separators, skipping any that are null. For example, "A", "B", a null age, study id "3",
        // no instance id and series 5 give "AB35".
        StringBuilder builder = new StringBuilder();

        if (mModel.hospital != null) {
            builder.append(mModel.hospital);
        }

        if (mModel.patient != null) {
            builder.append(mModel.patient);
        }

        if (mModel.patientage != null) {
            builder.append(mModel.patientage);
        }

        if (studyModel.studyid != null) {
            builder.append(studyModel.studyid);
        }

        if (studyModel.studyinstanceid != null) {
            builder.append(studyModel.studyinstanceid);
        }

        if (seriesModel != null) {
            builder.append(seriesModel.seriesid);
        }

        return builder.toString();
    }

    public int getStudyNumber() {
        return mModel != null ? mModel.study.size() : 0;
    }

    /**
     * Returns the series id of the first series in the first study, or 0 when no model is bound.
     */
    public int getDefaultLoadSid() {
        return mModel != null ? mModel.study.get(0).series.get(0).seriesid : 0;
    }


    /**
     * Collects the videos of every DSA series whose id matches. The break only leaves the inner
     * loop, so each study can still add its own first match.
     */
    public ArrayList<HHDsaVideo> getAllDsaUrl(int seriesId) {
        ArrayList<HHDsaVideo> array = new ArrayList<>();
        if (this.mModel != null) {
            for (HHDicomStudyModel model : this.mModel.study) {
                for (HHDicomSeriesModel seModel : model.series) {
                    if (seModel.isDsa() && seriesId == seModel.seriesid) {
                        array.addAll(seModel.video);
                        break;
                    }
                }
            }
        }
        return array;
    }

    /**
     * Finds the series by position, as in the row models, and adds its videos whether or not the
     * series is DSA.
     */
    public ArrayList<HHDsaVideo> getAllDsaUrl(int studyIndex, int seriesIndex) {
        ArrayList<HHDsaVideo> list = Lists.newArrayList();
        if(mModel != null){
            HHDicomStudyModel studyModel = mModel.study.get(studyIndex);
            HHDicomSeriesModel seriesModel = studyModel.series.get(seriesIndex);
            list.addAll(seriesModel.video);
        }
        return list;
    }

    public boolean haveLocalizerData() {
        return mLocalizerDatas != null && !mLocalizerDatas.isEmpty();
    }

    public void requestLocalizers(String selectedPath, Context context, final HHDataControllerListener listener) {
        mRequestparam.getLocalizerParams(selectedPath);
        HHDicomLocalizerConfig config = new HHDicomLocalizerConfig(mRequestparam.getLocalizerParams(selectedPath));
        // On success the list is stored and the listener gets true with no message. On failure it
        // gets false with the text that HHNetErrorHelper derives from the error. The request goes
        // straight to the application-wide queue instead of through the base request method.
        HHGsonRequest request = new HHGsonRequest<ArrayList<HHDicomLocalizerModel>>(config, (localizers) -> onLocalizersLoaded(listener, localizers), (error) -> {
            listener.onResult(false, HHNetErrorHelper.getMessage(error));
        });
        HHRequestQueue.getApplicationQueue(context).add(request);
    }

    public final void onLocalizersLoaded(HHDataControllerListener listener, ArrayList<HHDicomLocalizerModel> localizers) {
        this.mLocalizerDatas = localizers;
        listener.onResult(true, null);
    }

}
