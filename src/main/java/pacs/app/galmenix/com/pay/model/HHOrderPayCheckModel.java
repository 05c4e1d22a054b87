package pacs.app.hhmedic.com.pay.model;

import java.io.Serializable;

import pacs.app.hhmedic.com.consultation.model.HHConsulationModel;

public class HHOrderPayCheckModel implements Serializable
{
    public HHConsulationModel order;

}
