/*
 * Declares the backend's REST endpoints as a Retrofit interface. HttpHolder builds the
 * implementation, and its request() method runs the returned Flowables. Each method maps to one
 * POST path relative to the base URL, and nothing is sent until its Flowable is subscribed. Most
 * methods take a RequestBody built by the caller. login, addPeople and updatePeople send form
 * fields, addRoomer and resetRoomer send URL query parameters, and updateHead sends a multipart
 * file part. Typed results are parsed by Gson into entity classes, while methods returning
 * ResponseBody hand the raw response to the caller.
 */
package com.renvivan.starlightservice.http;

import com.renvivan.starlightservice.entity.AddEntity;
import com.renvivan.starlightservice.entity.AddressEntity;
import com.renvivan.starlightservice.entity.BannerAndBaseInfoEntity;
import com.renvivan.starlightservice.entity.BuildingEntity;
import com.renvivan.starlightservice.entity.CameraEntity;
import com.renvivan.starlightservice.entity.CarEntity;
import com.renvivan.starlightservice.entity.CarIOEntity;
import com.renvivan.starlightservice.entity.CarListEntity;
import com.renvivan.starlightservice.entity.CarPageEntity;
import com.renvivan.starlightservice.entity.CarSingleEntity;
import com.renvivan.starlightservice.entity.CountEntity;
import com.renvivan.starlightservice.entity.HeadEntity;
import com.renvivan.starlightservice.entity.ListPersonCarAndDeviceEntity;
import com.renvivan.starlightservice.entity.ListRoomerCarEntity;
import com.renvivan.starlightservice.entity.LoginEntity;
import com.renvivan.starlightservice.entity.People2Entity;
import com.renvivan.starlightservice.entity.PeopleEntity;
import com.renvivan.starlightservice.entity.PeopleIOEntity;
import com.renvivan.starlightservice.entity.PeopleListEntity;
import com.renvivan.starlightservice.entity.PeoplePageEntity;
import com.renvivan.starlightservice.entity.PeopleSingleEntity;
import com.renvivan.starlightservice.entity.RoomerAddressListEntity;
import com.renvivan.starlightservice.entity.RoomerCarDeviceEntity;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpService {

    //some test
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("device/appCameraList")
    Flowable<ResponseBody> test(@Body RequestBody body);

    //scattered
//===========================================================================================
    //模糊查询
    @POST("base/fuzzy_query")
    Flowable<ResponseBody> query(@Body RequestBody body);

    //获取地址结构树
    @POST("address/appTreeBuild")
    Flowable<AddressEntity> address(@Body RequestBody body);

    //摄像头信息
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("device/getCameraInfo")
    Flowable<CameraEntity> camera(@Body RequestBody body);

    //启动摄像头
    @POST("device/start")
    Flowable<ResponseBody> deviceStart(@Body RequestBody body);

    //停止摄像头
    @POST("device/stop")
    Flowable<ResponseBody> deviceStop(@Body RequestBody body);

    //变更头像
    @POST("app/changeUserHeadPicture")
    Flowable<HeadEntity> changeHead(@Body RequestBody body);

    // 上传头像
    @Multipart
    @POST("file/uploadimage")
    Flowable<HeadEntity> updateHead(@Part MultipartBody.Part file);

    //获取轮播图和标题

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("appProperty/bannerAndBaseInfo")
    Flowable<BannerAndBaseInfoEntity> BannerAndBaseInfo(@Body RequestBody body);

//===========================================================================================
//车辆
    //车辆列表
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("car/app-car-list")
    Flowable<CarListEntity> carList(@Body RequestBody body);

    //车辆数量
    @POST("car/app-car-list-count")
    Flowable<CountEntity> count(@Body RequestBody body);

    //车辆信息
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("communityArchivesController/findCarDetailsByCarNumber")
    Flowable<CarEntity> carInfo(@Body RequestBody body);

    //车辆出入信息
    @POST("carMessage/tjByHourCarNumber")
    Flowable<CarIOEntity> carIO(@Body RequestBody body);

    /**
     * Sends exactly the same request as carIO: same path, no extra headers, same body type and
     * CarIOEntity result. Changing one declaration does not change the other, so they can drift
     * apart.
     */
    @POST("carMessage/tjByHourCarNumber")
    Flowable<CarIOEntity> carIO2(@Body RequestBody body);

    //车辆出入详细信息
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("carMessage/listCarMessageWithPageForApp")
    Flowable<CarPageEntity> carPage(@Body RequestBody body);

    //车辆出入信息
    @POST("carMessage/listCarMessageByRoomerId")
    Flowable<CarSingleEntity> carSingle(@Body RequestBody body);

    /**
     * Differs from carSingle only in its path, listByCarNumber rather than
     * listCarMessageByRoomerId. Gson still parses the reply into the same CarSingleEntity, so both
     * replies must fit that one shape.
     */
    @POST("carMessage/listByCarNumber")
    Flowable<CarSingleEntity> carSingle2(@Body RequestBody body);

//===============================================================================================
//人员
    //登录
    @FormUrlEncoded
    @POST("app/login")
    Flowable<LoginEntity> login(@Field("username") String username, @Field("password") String password);
    //人员列表
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("roomer/findRoomerForApp")
    Flowable<PeopleListEntity> peopleList(@Body RequestBody body);

    //人员信息
    @POST("communityArchivesController/findRoomerDetailsByRoomerId")
    Flowable<PeopleEntity> peopleInfo(@Body RequestBody body);

    /**
     * Uses a separate roomer path and is parsed into People2Entity rather than PeopleEntity, so
     * callers of the two methods get different types. It has no Content-Type override, so the body
     * keeps its own media type.
     */
    @POST("roomer/findRoomerByRoomerIdForApp")
    Flowable<People2Entity> peopleInfo2(@Body RequestBody body);

    //人员出入详细信息
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("accessRecord/listPersonWithPageForApp")
    Flowable<PeoplePageEntity> peoplePage(@Body RequestBody body);

    //人员出入信息
    @POST("accessRecord/countAccessRecordByRoomerId")
    Flowable<PeopleIOEntity> peopleIO(@Body RequestBody body);

    //人员出入详细信息
    @POST("accessRecord/listAccessRecordByRoomerId")
    Flowable<PeopleSingleEntity> peopleSingle(@Body RequestBody body);

    //租客地址列表
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("roomerAddress/roomerAddressListForApp")
    Flowable<RoomerAddressListEntity> roomerAddress(@Body RequestBody body);

    /**
     * Every argument goes into the URL query string and the POST body is empty. Retrofit
     * URL-encodes each value and leaves out any parameter passed as null. For example, roomerId
     * "7" and addressId "12" with the rest null give
     * addRoomerAddressForApp?roomerId=7&addressId=12. All eight parameters are Strings, so
     * arguments in the wrong order still compile and silently send values under the wrong keys.
     */
    @POST("roomerAddress/addRoomerAddressForApp")
    Flowable<AddEntity> addRoomer(@Query("roomerId") String roomerId,
                                  @Query("addressId") String addressId,
                                  @Query("livingMode") String livingMode,
                                  @Query("residenceLength") String residenceLength,
                                  @Query("isOwner") String isOwner,
                                  @Query("temporaryReason") String temporaryReason,
                                  @Query("startTime") String startTime,
                                  @Query("endTime") String endTime);

    /**
     * Keyed by a single id query value instead of roomerId and addressId. The other six keys match
     * addRoomer and follow the same rules: an empty body, URL-encoded values, and null arguments
     * left out of the query string.
     */
    @POST("roomerAddress/updateRoomerAddressForApp")
    Flowable<AddEntity> resetRoomer(@Query("id") String id,
                                    @Query("livingMode") String livingMode,
                                    @Query("residenceLength") String residenceLength,
                                    @Query("isOwner") String isOwner,
                                    @Query("temporaryReason") String temporaryReason,
                                    @Query("startTime") String startTime,
                                    @Query("endTime") String endTime);

    @FormUrlEncoded
    @POST("roomer/saveForApp")
    Flowable<AddEntity> addPeople(@Field("image") String image,
                                  @Field("name") String name,
                                  @Field("sex") String sex,
                                  @Field("nation") String nation,
                                  @Field("birthday") String birthday,
                                  @Field("phone") String phone,
                                  @Field("idCardNo") String idCardNo,
                                  @Field("addressId") String addressId,
                                  @Field("profession") String profession,
                                  @Field("livingMode") String livingMode,
                                  @Field("residenceLength") String residenceLength,
                                  @Field("isOwner") String isOwner,
                                  @Field("temporaryReason") String temporaryReason,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("nationality") String nationality,
                                  @Field("politicalLandscape") String politicalLandscape,
                                  @Field("educationLevel") String educationLevel,
                                  @Field("maritalStatus") String maritalStatus,
                                  @Field("hjProvinve") String hjProvinve,
                                  @Field("hjCity") String hjCity,
                                  @Field("hjCountry") String hjCountry,
                                  @Field("registeredResidence") String registeredResidence,
                                  @Field("organization") String organization);

    /**
     * Takes the same 24 form fields as addPeople with roomerId placed before them, so every later
     * argument sits one position further along than in addPeople. A call copied from addPeople
     * needs roomerId inserted first, or each value shifts to the wrong key. As in addPeople, null
     * fields are left out of the body.
     */
    @FormUrlEncoded
    @POST("roomer/updateForApp")
    Flowable<AddEntity> updatePeople(@Field("roomerId") String roomerId,
                                     @Field("image") String image,
                                     @Field("name") String name,
                                     @Field("sex") String sex,
                                     @Field("nation") String nation,
                                     @Field("birthday") String birthday,
                                     @Field("phone") String phone,
                                     @Field("idCardNo") String idCardNo,
                                     @Field("addressId") String addressId,
                                     @Field("profession") String profession,
                                     @Field("livingMode") String livingMode,
                                     @Field("residenceLength") String residenceLength,
                                     @Field("isOwner") String isOwner,
                                     @Field("temporaryReason") String temporaryReason,
                                     @Field("username") String username,
                                     @Field("password") String password,
                                     @Field("nationality") String nationality,
                                     @Field("politicalLandscape") String politicalLandscape,
                                     @Field("educationLevel") String educationLevel,
                                     @Field("maritalStatus") String maritalStatus,
                                     @Field("hjProvinve") String hjProvinve,
                                     @Field("hjCity") String hjCity,
                                     @Field("hjCountry") String hjCountry,
                                     @Field("registeredResidence") String registeredResidence,
                                     @Field("organization") String organization);

//===========================================================================================

    @POST("app/listImportantPersonCarAndDevice")
    Flowable<ListPersonCarAndDeviceEntity> ListPersonCarAndDevice(@Body RequestBody body);

    @POST("app/countRoomerCarDevice")
    Flowable<RoomerCarDeviceEntity> RoomerCarDevice(@Body RequestBody body);

    /**
     * A typical call is HttpHolder.getInstance().request(HttpHolder.service.ListRoomerCar(body),
     * subscriber). Java evaluates getInstance() before the arguments, so service is already set
     * when this method is invoked.
     */
    @POST("app/listRoomerCarForApp")
    Flowable<ListRoomerCarEntity> ListRoomerCar(@Body RequestBody body);
    //楼栋信息
    @POST("communityArchivesController/findAddressDetailsByAddressId")
    Flowable<BuildingEntity> buildingInfo(@Body RequestBody body);
}
