/*
 * Contract for reading and updating a medical record: getMedicalRecord answers through showData,
 * and updateMedicalRecord answers through updateOk.
 */
package app.model.presenter.contract;

import app.model.data.MedicalRecordEntity;

import java.util.List;

import obnovel.presenter.BasePresenter;
import obnovel.presenter.BaseView;

public interface MedicalRecordContract {

    interface View extends BaseView{

        void showData(MedicalRecordEntity data);

        void updateOk();
    }

    interface Presenter extends BasePresenter{

        void getMedicalRecord();

        /**
         * Every field is passed as a String, birthday, height and weight included, with allergies
         * as a list of strings.
         */
        void updateMedicalRecord(String name, String sex, String birthday,
                                 String phone, List<String> allergic, String address,
                                 String idNumber, String profession,
                                 String maritalStatus,String emergencyContact,
                                 String emergencyPhone,String userHeight,
                                 String userWeight);
    }
}
