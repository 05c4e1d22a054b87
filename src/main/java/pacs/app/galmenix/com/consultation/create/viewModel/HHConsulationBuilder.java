/*
 * Converts between the server's consultation form model and the list of screen items used to edit
 * it, in both directions. createEntities walks the order's component list and, for each component,
 * emits a header item from createComponentTypeEntity followed by a content item from createEntity,
 * which picks a factory by the component's type string and seeds its view model from the stored
 * text, images or attributes. After editing, the static create method walks those items back and
 * writes their values into the same model's components, matched by componentId, and into its
 * patient and top-level fields. Instance methods need the Context for string resources, view
 * models and the account lookup; the static helpers do not.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHOrderCompomentModel;
import app.galmenix.com.hhsdk.model.HHOrderComponent;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.entity.HHBingliEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHCheckBoxEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHCreateEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHDetectionEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHDicomEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHFeidaoEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneItemEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHGeneSimpleEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHImmunoEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHPatientNumberEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHPhotoEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHPhotoTextEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHRadioEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHTimeRangeEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHTipEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHUrlEntity;
import pacs.app.galmenix.com.consultation.create.entity.PatientEntity;
import pacs.app.galmenix.com.consultation.create.entity.TextEntity;
import pacs.app.galmenix.com.consultation.create.entity.TypeEntity;
import pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionVM;
import pacs.app.galmenix.com.consultation.create.viewModel.immuno.HHImmunoViewModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHPatientModel;
import pacs.app.galmenix.com.item.data.CheckShowResult;

/**
 * 构建请求model
 **/
public class HHConsulationBuilder {
    /**
     * Used for formatted string resources, for view models that take a Context and for the
     * HHAccount lookup in createDicomEntity.
     */
    public final Context context;
    public HHConsulationBuilder(Context context) {
        this.context = context;
    }

    /**
     * Same as the constructor, letting calls chain as builder(context).createEntities(...).
     */
    public static HHConsulationBuilder builder(Context context) {
        return new HHConsulationBuilder(context);
    }

    /**
     * Writes edited values back into layout in place and returns that same object. Entity
     * componentIds are matched against layout's components, so an item whose id has no component
     * is ignored by setText and setImages; items are read in list order, so a later item wins when
     * two touch the same field.
     */
    public static HHConsulationModel create(HHConsulationModel layout,ArrayList<HHCreateEntity> entities) {
        // A null layout yields a fresh empty model and the entities are not read at all.
        if(layout == null)
            return new HHConsulationModel();
        // copy the values entered in each item back into the request model, by item view type
        for(HHCreateEntity entity: entities) {
            // Each case casts to the entity class of that item type; an item type with no case is
            // skipped and its component keeps its earlier value.
            switch (entity.getItemType()) {
                // Skipped when createDicomEntity found no doctor info and left the view model
                // null; fillDicom writes onto the patient, using whatever patient name earlier
                // items have set.
                case 7:
                    HHDicomEntity dicom = (HHDicomEntity) entity;
                    if(dicom.dicomViewModel != null)
                        fillDicom(layout.patient,dicom);
                    break;
                case 8:
                    HHPhotoEntity photo = (HHPhotoEntity) entity;
                    setImages(layout,entity.componentId,photo.photoViewModel.getImageContent());
                    break;
                // Photo-with-text items fill both the image list and the text of the same
                // component.
                case 6:
                    HHPhotoTextEntity photoText = (HHPhotoTextEntity) entity;
                    setImages(layout,entity.componentId,photoText.photoTextViewModel.getImageContent());
                    setText(layout,entity.componentId,photoText.photoTextViewModel.getText());
                    break;
                case 16:
                    HHTimeRangeEntity timeRangeEntity = (HHTimeRangeEntity) entity;
                    setText(layout,entity.componentId,timeRangeEntity.getContent());
                    break;
                // Radio and checkbox choices are both stored as JSON text in their component.
                case 20:
                    HHRadioEntity radioEntity = (HHRadioEntity) entity;
                    setText(layout,entity.componentId,radioEntity.json());
                    break;
                case 17:
                    HHUrlEntity urlEntity = (HHUrlEntity) entity;
                    setImages(layout,entity.componentId,urlEntity.images);
                    break;
                case 19:
                    HHCheckBoxEntity checkBox = (HHCheckBoxEntity) entity;
                    setText(layout,entity.componentId,checkBox.json());
                    break;
                // Item types 13 and 14 are both read as HHGeneEntity through its bound view model.
                case 13:
                case 14:
                    HHGeneEntity geneEntity = (HHGeneEntity) entity;
                    setText(layout,entity.componentId,geneEntity.getBindViewModel().getJsonStr());
                    break;
                case 18:
                    HHGeneItemEntity itemEntity = (HHGeneItemEntity) entity;
                    setText(layout,entity.componentId,itemEntity.jsonStr());
                    break;
                // The patient code goes on the patient model, which is created here if no earlier
                // item made one.
                case 12:
                    HHPatientModel patient = layout.patient;
                    if(patient == null) {
                        patient = new HHPatientModel();
                        layout.patient = patient;
                    }
                    patient.patientCode = ((HHPatientNumberEntity) entity).textViewModel.text.get();
                    break;
                case 15:
                    HHImmunoEntity immunoEntity = (HHImmunoEntity) entity;
                    setText(layout,entity.componentId,immunoEntity.getBindViewModel().getContent());
                    break;
                case 21:
                    HHDetectionEntity detectionEntity = (HHDetectionEntity) entity;
                    if(detectionEntity.getMViewModel() != null)
                        setText(layout,entity.componentId,detectionEntity.getMViewModel().jsonResult());
                    break;
                case 11:
                    HHFeidaoEntity feidaoEntity = (HHFeidaoEntity) entity;
                    setText(layout,entity.componentId,feidaoEntity.feidaoViewModel.getJson());
                    break;
                // When all three fields are filled, patientBingli becomes the current patientname
                // followed by a fixed suffix; that name comes from a type 2 item only if one ran
                // earlier in the list, so a patient item placed after this one is not seen. The
                // JSON is stored in the component even when incomplete.
                case 9:
                    HHBingliEntity bingli = (HHBingliEntity) entity;
                    if(bingli.bingliViewModel.canSubmit()) {
                        if(layout.patient == null)
                            layout.patient = new HHPatientModel();
                        layout.patient.patientBingli = layout.patient.patientname + "的病理";
                    }
                    setText(layout,entity.componentId,bingli.bingliViewModel.getJson());
                    break;
                // mergePatient keeps an existing patient object and overwrites only age, name and
                // sex.
                case 2:
                    PatientEntity patientEntity = (PatientEntity) entity;
                    layout.patient = mergePatient(layout.patient,patientEntity);
                    break;
                // Text items without a view model are skipped.
                case 3:
                    TextEntity text = (TextEntity) entity;
                    if(text.textViewModel != null)
                        setText(layout,entity.componentId,text.textViewModel.getText());
                    break;
                // Item types 4 and 5 set top-level fields of the model instead of a component's
                // text.
                case 4:
                    layout.objective = textOf((TextEntity) entity);
                    break;
                case 5:
                    layout.currentDescn = textOf((TextEntity) entity);
                    break;
            }
        }
        return layout;
    }

    /**
     * Builds a standalone header that is always marked required and has no description, unlike
     * createComponentTypeEntity, which reads both from a component.
     */
    public static HHCreateEntity createTypeEntity(String name) {
        TypeEntity entity = new TypeEntity();
        HHComponentTypeViewModel model = new HHComponentTypeViewModel();
        model.must = true;
        model.name = name;
        entity.typeViewModel = model;
        return entity;
    }

    /**
     * Linear search that returns the first component with the given id, or null when none matches;
     * compomentModel and its componentBaseList must be non-null, since the loop dereferences both.
     */
    public static HHOrderComponent findComponent(HHOrderCompomentModel compomentModel,int componentId) {
        for(HHOrderComponent orderComponent: compomentModel.componentBaseList) {
            if(orderComponent.componentId == componentId)
                return orderComponent;
        }
        return null;
    }

    /**
     * Creates a patient when given null; fields other than age, name and sex keep their values,
     * for example a patientCode set earlier in create by an item of type 12.
     */
    public static HHPatientModel mergePatient(HHPatientModel patient, PatientEntity patientEntity) {
        if(patient == null)
            patient = new HHPatientModel();
        patient.patientage = patientEntity.patientViewModel.getAge();
        patient.patientname = patientEntity.patientViewModel.name.get();
        patient.patientsex = patientEntity.patientViewModel.getSex();
        return patient;
    }

    /**
     * The entity must have a non-null textViewModel.
     */
    public static String textOf(TextEntity entity) {
        return entity.textViewModel.getText();
    }

    /**
     * A missing component or a null list leaves the stored images as they were; otherwise the
     * given list object replaces the stored one.
     */
    public static void setImages(HHConsulationModel layout, int componentId, ArrayList urls) {
        HHOrderComponent component = findComponent(layout.orderComponent,componentId);
        if(component == null || urls == null) return;
        component.contentCaseImageList = urls;
    }

    /**
     * Unlike setImages, a null text is still written and clears the component's text; only a
     * missing component makes this a no-op.
     */
    public static void setText(HHConsulationModel layout, int componentId, String text) {
        HHOrderComponent component = findComponent(layout.orderComponent,componentId);
        if(component == null) return;
        component.text = text;
    }

    /**
     * When needDicom() is true, patientdirs becomes the patient name plus a fixed suffix (name A
     * gives A followed by the suffix); otherwise it is set to an empty string. patientimage is
     * overwritten with the view model's JSON in both cases.
     */
    public static void fillDicom(HHPatientModel patient,HHDicomEntity entity) {
        if(patient == null) {
            patient = new HHPatientModel();
        }
        if(entity.dicomViewModel.needDicom()) {
            patient.patientdirs = patient.patientname + "的影像";
        } else {
            patient.patientdirs = "";
        }
        patient.patientimage = entity.dicomViewModel.getDicomJson();
    }

    /**
     * Returns header and content items in component order, two per component, so three components
     * give six items; a null model, orderComponent or component list gives an empty list.
     */
    public ArrayList createEntities(HHConsulationModel model,boolean isFirstDraft,CheckShowResult draftShowResult) {
        ArrayList<HHCreateEntity> entities = Lists.newArrayList();
        if(model == null || model.orderComponent == null)
            return entities;
        ArrayList<HHOrderComponent> components = model.orderComponent.componentBaseList;
        if(components == null) {
            return entities;
        }
        // Outside a first draft, or with no show result, every component is added unchanged.
        if(!isFirstDraft || draftShowResult == null) {
            for(HHOrderComponent component: components) {
                entities.add(createComponentTypeEntity(component));
                HHCreateEntity entity = createEntity(component,model);
                entities.add(entity);
            }
            return entities;
        }
        // A positive canShow also adds every component unchanged; only when it is zero or less is
        // each component restricted by its own flag.
        boolean canShow = draftShowResult.getCanShow() > 0;
        for(HHOrderComponent component: components) {
            // The flag is looked up by the id as a string, for example "12" for componentId 12; a
            // false result clears the required marks below.
            boolean canAction = draftShowResult.isInVisible(String.valueOf(component.componentId));
            if(canShow) {
                entities.add(createComponentTypeEntity(component));
                HHCreateEntity entity = createEntity(component,model);
                entities.add(entity);
            } else {
                // createComponentTypeEntity always returns a TypeEntity, so this cast holds.
                TypeEntity typeEntity = (TypeEntity) createComponentTypeEntity(component);
                // Headers of such components lose the required mark and get a fixed description
                // through the hh_component_des format, replacing any description built from descn.
                if(!canAction) {
                    HHComponentTypeViewModel tipVM = typeEntity.typeViewModel;
                    tipVM.must = false;
                    tipVM.description = context.getString(R.string.hh_component_des,"第一次诊疗审核通过后开放填写");
                }
                entities.add(typeEntity);
                HHCreateEntity entity = createEntity(component,model);
                // Only photo and radio items are adjusted; other content types are added as
                // created and keep their required flag. For componentId 5 with isInVisible("5")
                // false, a required photo item ends up with finished true and required false.
                if(entity instanceof HHPhotoEntity) {
                    ((HHPhotoEntity) entity).photoViewModel.finished = !canAction;
                    if(((HHPhotoEntity) entity).required && !canAction) {
                        ((HHPhotoEntity) entity).required = false;
                    }
                }
                if(entity instanceof HHRadioEntity) {
                    ((HHRadioEntity) entity).getMViewModel().setDisable(!canAction);
                    if(((HHRadioEntity) entity).required && !canAction) {
                        ((HHRadioEntity) entity).required = false;
                    }
                }
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * Maps the server's type string to a factory; "video" shares createPhotoEntity, which sets the
     * video flag itself, and the gene_test variants differ only in entity class and flags.
     */
    public final HHCreateEntity createEntity(HHOrderComponent component,HHConsulationModel model) {
        switch (component.type) {
            case "photo":
                return createPhotoEntity(component);
            case "detection":
                return createDetectionEntity(component);
            // Reads model.patient.patientimage, so model.patient must be non-null whenever a dicom
            // component is present.
            case "dicom":
                return createDicomEntity(component,model.patient.patientimage);
            case "text":
                return createTextEntity(component);
            case "gene_test":
                return createGeneEntity(component,false);
            case "gene_test02":
                return createGeneSimpleEntity(component);
            case "gene_test03":
                return createGeneEntity(component,true);
            case "gene_test_selected_list":
                return createGeneItemEntity(component);
            case "tip":
                return createTipEntity(component);
            case "immunoitem":
                return createImmunoEntity(component);
            case "radio":
                return createRadioEntity(component);
            case "checkbox":
                return createCheckBoxEntity(component);
            case "photoText":
                return createPhotoTextEntity(component);
            case "time_range":
                return createTimeRangeEntity(component);
            case "video":
                return createPhotoEntity(component);
            case "url":
                return createUrlEntity(component);
            case "feidaoinfo":
                return createFeidaoEntity(component);
            case "bingli":
                return createBingliEntity(component);
        }
        // Unknown types fall back to a TextEntity built with 0 and false instead of the
        // component's id and flag, and with no view model attached.
        return new TextEntity(0,false);
    }

    /**
     * isMust must equal exactly 1 for the header to be required; any other value, such as 0 or 2,
     * leaves it optional. The description is formatted through hh_component_des only when descn is
     * non-empty, otherwise it stays null.
     */
    public final HHCreateEntity createComponentTypeEntity(HHOrderComponent component) {
        TypeEntity entity = new TypeEntity();
        HHComponentTypeViewModel model = new HHComponentTypeViewModel();
        model.must = component.isMust == 1;
        model.name = component.name;
        if(!TextUtils.isEmpty(component.descn)) {
            model.description = context.getString(R.string.hh_component_des,component.descn);
        }
        entity.typeViewModel = model;
        return entity;
    }

    /**
     * Also serves "video" components: the flag passed to updateContent is true only when
     * component.type equals "video". Sample images come from caseImageList and the current ones
     * from contentCaseImageList.
     */
    public final HHCreateEntity createPhotoEntity(HHOrderComponent component) {
        HHPhotoEntity entity = new HHPhotoEntity(component.componentId,component.must());
        HHPhotoViewModel vm = new HHPhotoViewModel(context,component.componentId);
        vm.demos = component.caseImageList;
        boolean video = TextUtils.equals(component.type,"video");
        vm.updateContent(component.contentCaseImageList,video,component.name);
        entity.photoViewModel = vm;
        return entity;
    }

    /**
     * Sets the placeholder, stored text and current images before calling initKvo, and attaches
     * the view model only once it is fully set up; the video flag is always false here.
     */
    public final HHCreateEntity createPhotoTextEntity(HHOrderComponent component) {
        HHPhotoTextEntity entity = new HHPhotoTextEntity(component.componentId,component.must());
        HHPhotoTextViewModel vm = new HHPhotoTextViewModel(context,component.componentId);
        vm.demos = component.caseImageList;
        vm.extraText.set(component.placeholder);
        vm.setText(component.text);
        vm.updateContent(component.contentCaseImageList,false,component.name);
        vm.initKvo();
        entity.photoTextViewModel = vm;
        return entity;
    }

    /**
     * Has no view model: the component's image list is kept directly on the entity and written
     * back through setImages by create() for item type 17.
     */
    public final HHUrlEntity createUrlEntity(HHOrderComponent component) {
        HHUrlEntity entity = new HHUrlEntity(component.componentId,component.must());
        entity.images = component.contentCaseImageList;
        return entity;
    }

    /**
     * The view model parses the stored text through loadData; create() reads it back through
     * jsonResult().
     */
    public final HHDetectionEntity createDetectionEntity(HHOrderComponent component) {
        HHDetectionEntity detectionEntity = new HHDetectionEntity(component.componentId,component.must());
        HHDetectionVM vm = new HHDetectionVM();
        vm.loadData(component.text);
        detectionEntity.setMViewModel(vm);
        return detectionEntity;
    }

    /**
     * The time range view model is seeded from the stored text; create() writes back the entity's
     * getContent().
     */
    public final HHTimeRangeEntity createTimeRangeEntity(HHOrderComponent component) {
        HHTimeRangeEntity rangeEntity = new HHTimeRangeEntity(component.componentId,component.must());
        rangeEntity.timeRangeViewModel = new HHTimeRangeVM(context,component.text);
        return rangeEntity;
    }

    /**
     * An empty stored text leaves all three HHBingliViewModel fields unset, so canSubmit() stays
     * false until they are filled.
     */
    public final HHBingliEntity createBingliEntity(HHOrderComponent component) {
        HHBingliEntity entity = new HHBingliEntity(component.componentId,component.must());
        entity.bingliViewModel = new HHBingliViewModel(component.text);
        return entity;
    }

    /**
     * The feidao view model is rebuilt from the stored text and written back through its getJson()
     * in create().
     */
    public final HHCreateEntity createFeidaoEntity(HHOrderComponent component) {
        HHFeidaoEntity entity = new HHFeidaoEntity(component.componentId,component.must());
        entity.feidaoViewModel = new HHFeidaoInfoViewModel(component.text);
        return entity;
    }

    /**
     * When the HHAccount has no doctor info, the entity keeps a null dicomViewModel and create()
     * then skips it. oldJson is the patient's stored image JSON passed in by createEntity;
     * info.tHospital must be non-null here.
     */
    public final HHCreateEntity createDicomEntity(HHOrderComponent component,String oldJson) {
        HHDicomEntity entity = new HHDicomEntity(component.componentId,component.must());
        HHAccount account = HHAccount.getInstance(context);
        HHDoctorInfo info = account.getmDoctorInfo();
        if (info != null) {
            HHDicomViewModel vm = new HHDicomViewModel(info.haveNurse(),oldJson,info.tHospital.yingxiangCode);
            vm.required =component.must();
            entity.dicomViewModel = vm;
        }
        return entity;
    }

    /**
     * Radio and checkbox share HHCheckBoxVM built from the component's attributes and stored text;
     * setIsCheckBox(false) is the only difference from createCheckBoxEntity.
     */
    public final HHRadioEntity createRadioEntity(HHOrderComponent component) {
        HHRadioEntity entity = new HHRadioEntity(component.componentId,component.must());
        HHCheckBoxVM vm = new HHCheckBoxVM(component.attributes,component.text);
        vm.setIsCheckBox(false);
        entity.setMViewModel(vm);
        return entity;
    }

    public final HHCheckBoxEntity createCheckBoxEntity(HHOrderComponent component) {
        HHCheckBoxEntity entity = new HHCheckBoxEntity(component.componentId,component.must());
        HHCheckBoxVM vm = new HHCheckBoxVM(component.attributes,component.text);
        vm.setIsCheckBox(true);
        entity.setMViewModel(vm);
        return entity;
    }

    /**
     * Holds only tipText; no case in create() casts to HHTipEntity, so nothing is written back
     * from it.
     */
    public final HHCreateEntity createTipEntity(HHOrderComponent component) {
        HHTipEntity entity = new HHTipEntity(component.componentId,component.must());
        entity.tip = component.tipText;
        return entity;
    }

    /**
     * Stored in the immunoViewModel field, while create() reads the content for item type 15
     * through getBindViewModel().
     */
    public final HHImmunoEntity createImmunoEntity(HHOrderComponent component) {
        HHImmunoEntity entity = new HHImmunoEntity(component.componentId,component.must());
        HHImmunoViewModel vm = new HHImmunoViewModel(component.text);
        entity.immunoViewModel = vm;
        return entity;
    }

    /**
     * Written back by create() for item type 18 through jsonStr().
     */
    public final HHCreateEntity createGeneItemEntity(HHOrderComponent component) {
        HHGeneItemEntity entity = new HHGeneItemEntity(component.componentId,component.must());
        entity.geneItemViewModel = new HHGeneItemViewModel(component.text);
        return entity;
    }

    /**
     * Builds an HHGeneSimpleEntity held as HHGeneEntity, passing true as the view model's second
     * argument where createGeneEntity passes false.
     */
    public final HHCreateEntity createGeneSimpleEntity(HHOrderComponent component) {
        HHGeneEntity entity = new HHGeneSimpleEntity(component.componentId,component.must());
        HHGeneViewModel vm = new HHGeneViewModel(component.text,true);
        entity.geneViewModel = vm;
        return entity;
    }

    /**
     * checked is false for "gene_test" and true for "gene_test03", as chosen in createEntity, and
     * is set after the view model is built from the stored text.
     */
    public final HHCreateEntity createGeneEntity(HHOrderComponent component,boolean checked) {
        HHGeneEntity entity = new HHGeneEntity(component.componentId,component.must());
        HHGeneViewModel vm = new HHGeneViewModel(component.text,false);
        entity.geneViewModel = vm;
        vm.checked = checked;
        return entity;
    }

    /**
     * The hint comes from placeholder and the current value from the stored text; initKvo runs
     * only after both are set.
     */
    public final HHCreateEntity createTextEntity(HHOrderComponent component) {
        TextEntity entity = new TextEntity(component.componentId,component.must());
        HHTextViewModel vm = new HHTextViewModel();
        vm.hint.set(component.placeholder);
        vm.text.set(component.text);
        vm.initKvo();
        entity.textViewModel = vm;
        return entity;
    }
}
